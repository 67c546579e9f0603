/*
 * Declares the contract for loading one recommended child channel's content: the presenter takes a
 * parameter map, and the view receives either the content or an error message.
 */
package cn.net.vellazo.world.module.home.recommend.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.HomeChildContentBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface HomeRecommendChildContacts {
    interface IView extends BaseMvp.BaseView {
        void onGetRecommendChildSuccess(HomeChildContentBean result);

        void onGetRecommendChildFailure(String errorMsg);

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }


        abstract void getRecommendChild(Map<String, Object> params);
    }

}
