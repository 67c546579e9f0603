/*
 * Pairs callbacks for a paged EachOtherBean list, one pair for the first page and one for later
 * pages, plus setCacheData for a locally stored first page. The presenter side declares the
 * matching first-page, next-page and cache requests.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.EachOtherBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface EachOtherContacts {
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {
        void onSuccessEachOtherData(BaseResponse<List<EachOtherBean>> result);

        void onFailureEachOtherData(BaseResponse<List<EachOtherBean>> result);

        void onSuccessEachOtherMoreList(BaseResponse<List<EachOtherBean>> result);

        void onFailureEachOtherMoreList(BaseResponse<List<EachOtherBean>> result);

        /**
         * Receives the list parsed from the stored first page, not from a network response.
         */
        void setCacheData(List<EachOtherBean> list);
    }

    abstract class AbstractPresenter extends BaseMvp.RxLoadPresenter<EachOtherContacts.IView> {

        public AbstractPresenter(Context context) {
            super(context);
        }

        public abstract void getEachOtherData(Map<String, Object> map);

        public abstract void getEachOtherMoreData(Map<String, Object> map);

        public abstract void getCache();
    }
}
