/*
 * Declares a view typed to HbRecordBean through BaseView, and an abstract presenter whose public
 * getHb takes an id and answers through that view.
 */
package cn.net.vellazo.world.module.newcircle.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.newcircle.bean.HbRecordBean;
import cn.net.vellazo.world.mvp.BaseMvp;

public interface HbRecordContacts {
    interface IView extends BaseMvp.BaseView<HbRecordBean> {
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getHb(String id);
    }
}
