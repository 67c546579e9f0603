/*
 * Contract for publishing product content: one publish request, with a success callback that
 * carries nothing and a failure callback that carries an error message.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface ProductPublishContentContacts {
    interface IView extends BaseMvp.BaseView{
        void onPublishSuccess();
        void onPublishFailure(String error);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{
        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void publishContent(Map<String,Object> params);
    }
}
