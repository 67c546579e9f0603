/*
 * Declares the contract for the Youzan shop screen: logging into the Youzan SDK, showing a cached
 * shop list, and loading shop pages sorted by a rule the caller gives.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.YouzanListBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import com.youzan.androidsdk.YouzanToken;

public interface YouzanContacts {

    /**
     * The load view is typed to YouzanListBean. Appended pages arrive through its generic success
     * callback, while a first page arrives through onOkGetShopList.
     */
    interface IView extends BaseMvp.BaseLoadView<YouzanListBean> {

        void viewSync(YouzanToken youzanToken);

        void viewSyncNot();

        void initCacheView(YouzanListBean cacheBean);

        void onOkGetShopList(YouzanListBean result);

    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<YouzanContacts.IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void loginYouzan();

        public abstract void getCacheData();

        public abstract void getShopList(boolean isMore, String sortRule);

    }
}
