/*
 * Declares the contract for a newer follow feed: a new-items count, first and further pages of
 * followed content, and a cached copy. Its callbacks receive the whole BaseResponse rather than
 * just its result.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MainCircleAttentionBean;
import cn.net.vellazo.world.bean.MainConcercCacheBean;
import cn.net.vellazo.world.bean.NewCountBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface HomeNewConcernContacts {

    /**
     * The abstract operations have package access, so only classes in this package can implement
     * or call them.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getNewCountData(Map<String, Object> params);

        abstract void getFirstPageConcernData(Map<String, Object> params);

        abstract void getMoreConcernData(Map<String, Object> params);

        abstract void getConcernCache();
    }

    interface IView extends BaseMvp.BaseView {

        void onGetNewCountSuccess(BaseResponse<NewCountBean> listBaseResponse);

        void onGetNewCountFailure(String msg);

        void onGetFirstPageSuccess(BaseResponse<MainCircleAttentionBean> listBaseResponse);

        void onGetFirstPageFailure(String msg);

        void onGetMoreSuccess(BaseResponse<MainCircleAttentionBean> body);

        void showCache(MainConcercCacheBean body);

        void onGetMoreFailure(String msg);
    }

}
