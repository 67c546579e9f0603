/*
 * Declares the contract for fetching a face-verification result: one presenter call with no
 * arguments, and a success or failure callback on the view.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.VerifySuccessBean;
import cn.net.vellazo.world.mvp.BaseMvp;

public interface VerifySuccessContacts {

    interface IView extends BaseMvp.BaseView {

        void onSuccessGetResult(VerifySuccessBean result);

        void onFailGetResult(String errMsg);
    }

    /**
     * Extends the non-paging presenter base, so no page counter is involved.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getFaceSuccessResult();
    }

}
