/*
 * Contract for the wallet screen: the presenter gets wallet data from the server or from a local
 * cache, and the view receives fresh and cached data through separate callbacks.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.MyWalletBean;
import cn.net.vellazo.world.mvp.BaseMvp;

public interface MyWalletContacts {
    interface IView extends BaseMvp.BaseView {

        void onSuccessMyWallet(MyWalletBean data);

        void onMyWalleCathe(MyWalletBean data);

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * 获取我的钱包数据
         */
        public abstract void getMyWallet();

        /**
         * 获取缓存
         */
        public abstract void getCacheData();

    }

}
