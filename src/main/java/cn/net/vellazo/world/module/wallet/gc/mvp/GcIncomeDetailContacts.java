/*
 * Declares the contract between the GC income detail screen and its presenter. The view receives a
 * first page or a following page as separate success and failure callbacks. The presenter exposes
 * one call for each kind of page.
 */
package cn.net.vellazo.world.module.wallet.gc.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.GcIncomeDetailAllBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface GcIncomeDetailContacts {


    interface IView extends BaseMvp.BaseLoadView {

        /**
         * Called with the first page's result after a successful fresh load.
         */
        void onSuccessGetIncomeDetail(GcIncomeDetailAllBean bean);

        void onFaliGetIncomeDetail(String msg);

        /**
         * Called with a following page, which the view appends rather than replaces.
         */
        void onSuccessGetMoreIncomeDetail(GcIncomeDetailAllBean bean);

        void onFaliGetMoreIncomeDetail(String msg);

    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void getIncomeDetail(Map<String, Object> parms);

        public abstract void getMoreIncomeDetail(Map<String, Object> parms);

    }
}
