package cn.net.vellazo.world.module.newcircle.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.newcircle.bean.ContributeBean;
import cn.net.vellazo.world.mvp.BaseMvp;

/**
 * Contract for the contribute action; results come through the generic BaseView callbacks typed to
 * ContributeBean.
 */
public interface ContributeContacts {
    interface IView extends BaseMvp.BaseView<ContributeBean> {
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * The order id is sent under the key "gc_num", the entry id under "id".
         */
        public abstract void contribute(String orderId, String id);
    }
}
