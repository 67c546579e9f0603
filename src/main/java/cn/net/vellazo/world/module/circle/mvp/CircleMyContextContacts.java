/*
 * Declares the view and abstract presenter for the user's own circle content. A single request is
 * made, and its result comes back as a list of CircleMyContextBean.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleMyContextBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleMyContextContacts {
    interface IView extends BaseMvp.BaseView<CircleMyContextBean> {
        void onSuccessMyContextData(BaseResponse<List<CircleMyContextBean>> response);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * Unlike most requests in this package, the parameters are a map of String values.
         */
        public abstract void getMyContextData(Map<String, String> json);
    }
}
