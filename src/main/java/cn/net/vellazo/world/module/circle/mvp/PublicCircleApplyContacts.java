/*
 * Contract for the public circle apply screen. One request loads the info, and the view receives
 * either the unwrapped result bean or an error message.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.PublicCircleReplyBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface PublicCircleApplyContacts {
    interface IView extends BaseMvp.BaseView{
        void onPublicInfoSuccess(PublicCircleReplyBean bean);
        /**
         * Gets either the server's status reason or the transport error text.
         */
        void onPublicInfoFailure(String error);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{
        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getPublicInfo(Map<String,Object> params);
    }
}
