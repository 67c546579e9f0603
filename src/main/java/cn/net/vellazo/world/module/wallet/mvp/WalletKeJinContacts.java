/*
 * Declares the contract between the wallet screen and its presenter: each request method on
 * AbPresent has a matching success and failure callback on IView. The presenter reports a
 * server-side refusal through the matching failure callback, and a transport failure through
 * onError, which IView inherits from BaseLoadView. A view therefore has to handle both paths.
 * Balance records come in two steps: getBalanceList for the first page and getMoreBalanceList for
 * each later page, with the page number kept in the presenter.
 */
package cn.net.vellazo.world.module.wallet.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GcReceiveMoneyShareImageBean;
import cn.net.vellazo.world.bean.MainListRewardBean;
import cn.net.vellazo.world.bean.ReceiveBean;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.module.wallet.kejin.bean.WalletKeJinPayBean;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRankingBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface WalletKeJinContacts {

    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessGetWallets(BaseResponse<WalletsBean> response);
        void onFaliGetWallets(String msg);
        /**
         * Delivers the first page of balance records; onSuccessGetMoreBalanceList below delivers
         * each page after it.
         */
        void onSuccessGetBalanceList(WalletKeJinPayBean payBean);
        void onFaliGetBalanceList(String msg);
        void onSuccessGetMoreBalanceList(WalletKeJinPayBean payBean);
        void onFaliGetMoreBalanceList(String msg);
        void onSuccessGetRanklist(WalletYuanLiRankingBean bean);
        void onFaliGetRanklist(String msg);
        void onSuccessGetDepositAddress(GcReceiveMoneyShareImageBean bean);
        void onFaliGetDepositAddress(String msg);
        void onSuccessGetReceiveList(List<ReceiveBean> data);
        void onFaliGetReceiveList(String msg);
        //是否存在待签收
        void onSuccessGetReceive(List<MainListRewardBean> list);
        void onFailGetReceive(String msg);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        public AbPresent(Context context) {
            super(context);
        }

        /**
         * Takes no parameters, unlike every other request here, which all receive a map from the
         * caller.
         */
        public abstract void getWallets();

        public abstract void getBalanceList(Map<String, Object> map);

        public abstract void getMoreBalanceList(Map<String, Object> map);

        public abstract void getRanklist(Map<String, Object> map);

        public abstract void getDepositAddress(Map<String, Object> map);

        public abstract void getReceiveList(Map<String, Object> map);

        public abstract void getReceive(Map<String, Object> map);
    }
}
