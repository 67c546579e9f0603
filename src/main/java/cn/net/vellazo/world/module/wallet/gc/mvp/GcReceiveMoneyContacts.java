/*
 * Declares the contract for the GC receive-money screen: the presenter fetches a deposit address,
 * and the view gets either a share-image bean or an error message.
 */
package cn.net.vellazo.world.module.wallet.gc.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.GcReceiveMoneyShareImageBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface GcReceiveMoneyContacts {


    interface IView extends BaseMvp.BaseLoadView {

        void onSuccessGetDepositAddress(GcReceiveMoneyShareImageBean gcReceiveMoneyShareImageBean);

        void onFaliGetDepositAddress(String msg);


    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context mContext) {
            super(mContext);
        }


        public abstract void getDepositAddress(Map<String, Object> parms);
    }
}
