/*
 * Declares the view and presenter contract for paging through the Gc list. The initial load and
 * each further page have separate success and failure callbacks on the view.
 */
package cn.net.vellazo.world.module.wallet.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLi2GcBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface YuanLiGcContacts {

    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessGetGclist(WalletYuanLi2GcBean bean);

        void onFaliGetGclist(String errMsg);

        void onSuccessGetMoreGclist(WalletYuanLi2GcBean bean);

        void onFaliGetMoreGclist(String errMsg);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context context) {
            super(context);
        }

        /**
         * Requests the first page. getMoreGclist asks for the pages that follow.
         */
        public abstract void getGclist(Map<String, Object> map);

        public abstract void getMoreGclist(Map<String, Object> map);
    }
}
