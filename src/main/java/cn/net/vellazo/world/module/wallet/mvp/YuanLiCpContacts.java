/*
 * Declares the view and presenter contract for loading the CP list in pages. A first load and each
 * later page report either a success bean or an error message to their own view callbacks.
 */
package cn.net.vellazo.world.module.wallet.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRecordBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface YuanLiCpContacts {

    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessGetCPlist(WalletYuanLiRecordBean bean);

        void onFaliGetCPlist(String errMsg);

        void onSuccessGetMoreCPlist(WalletYuanLiRecordBean bean);

        void onFaliGetMoreCPlist(String errMsg);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context context) {
            super(context);
        }

        /**
         * Loads the first page. getMoreCPlist then fetches the pages after it, using the same map
         * of request parameters.
         */
        public abstract void getCPlist(Map<String, Object> map);

        public abstract void getMoreCPlist(Map<String, Object> map);
    }
}
