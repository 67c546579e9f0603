/*
 * Contract for the new-circles presenter: one request method, getCircleList, whose result reaches
 * the view only as the boolean hasAttentionCircle.
 */
package cn.net.vellazo.world.module.main.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.mvp.BaseMvp;

public interface MainCircleNewContacts {
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getCircleList();
    }

    interface IView extends BaseMvp.BaseView {
        void hasAttentionCircle(boolean hasAttentionCircle);
    }
}
