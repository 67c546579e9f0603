/*
 * Declares the contract for a HandpickedAppBean list. The presenter can read a cache and can
 * request list data with a map and a canLoad flag. The view receives cached items, a first-list
 * result or a further-data result, and failures are reported as a message string.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HandpickedAppBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface HandpickedAppContacts {
    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {
        public AbPresenter(Context mContext) {
            super(mContext);
        }

        abstract void getCache();

        abstract void getListData(Map<String, Object> map, boolean canLoad);
    }

    interface IView extends BaseMvp.BaseLoadView {
        void initCacheView(List<HandpickedAppBean> backCache);

        void onOkGetList(BaseResponse<List<HandpickedAppBean>> response);

        void onNotOkGetList(String msg);

        void onOkGetMoreData(BaseResponse<List<HandpickedAppBean>> listBaseResponse);

        void onNotOkGetMoreData(String msg);
    }
}
