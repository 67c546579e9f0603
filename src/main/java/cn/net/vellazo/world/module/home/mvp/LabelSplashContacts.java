/*
 * Declares the contract for the splash label screen: loading label data, showing a cached copy,
 * and saving the user's chosen labels. Both the load and the save have separate success and
 * failure callbacks.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SplashLabelBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.HashMap;

public interface LabelSplashContacts {

    interface IView extends BaseMvp.BaseView {

        void onSuccessLabel(BaseResponse<SplashLabelBean> body);

        void onFailureLabel(BaseResponse<SplashLabelBean> body);

        void setCacheLabel(SplashLabelBean data);

        void onSaveSuccessLabel(BaseResponse body);

        void onSaveFailureLabel(BaseResponse body);

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getLabelData();

        public abstract void setCache();

        /**
         * Takes a HashMap, not a Map, so callers must pass that concrete type.
         */
        public abstract void saveSelectLabel(HashMap<String, Object> params);
    }

}
