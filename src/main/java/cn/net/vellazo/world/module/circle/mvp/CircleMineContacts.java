/*
 * Declares the view and abstract presenter for the user's own circle page: loading the page info,
 * applying message settings, and setting a cache. The view is typed on CircleBackgroundBean.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.CircleBackgroundBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public class CircleMineContacts {

    public interface IView extends BaseMvp.BaseView<CircleBackgroundBean> {

    }

    /**
     * Declared inside a class and not marked static, so it is an inner class tied to an enclosing
     * CircleMineContacts instance.
     */
    public abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getMineCirleInfo(Map<String, Object> json);

        abstract void msgSet(Map<String, Object> json);

        abstract void setCache();
    }
}
