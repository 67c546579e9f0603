/*
 * Contract for the splash screen, reduced to one request: AbPresent.getH5Url loads a URL list,
 * which IView receives through onGetH5UrlList, or a failure message through onGetFailH5UrlList.
 */
package cn.net.vellazo.world.module.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.H5UrlListBean;
import cn.net.vellazo.world.bean.SplashAdBean;
import cn.net.vellazo.world.mvp.BaseMvp;

public interface SplashContacts {
    interface IView extends BaseMvp.BaseView<SplashAdBean> {

        void onGetH5UrlList(H5UrlListBean bean);
        void onGetFailH5UrlList(String errorMsg);
    }

    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
        public AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void getH5Url();
    }
}
