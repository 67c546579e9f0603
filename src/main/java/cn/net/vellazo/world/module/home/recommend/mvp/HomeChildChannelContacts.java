/*
 * Declares the contract between the home sub-channel content screen and its presenter: the
 * presenter fetches content for a parameter map, and the view receives the content, an error
 * message, or a cached copy.
 */
package cn.net.vellazo.world.module.home.recommend.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.HomeChildContentBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface HomeChildChannelContacts {
    interface IView extends BaseMvp.BaseView {
        void onGetContentSuccess(HomeChildContentBean result);

        void onGetContentFailure(String errorMsg);

        void showCache(HomeChildContentBean homeChildContentBean);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }


        abstract void getContent(Map<String, Object> params);
    }
}
