/*
 * Declares the view callbacks and presenter operations for reading and reordering home channels,
 * plus restoring the channel list last saved locally.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.HomeChannelBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface ChangeChannelOrderContacts {

    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessGetChannelOrderList(List<HomeChannelBean> result);

        void onFailGetChannelOrderList(String errorMsg);

        void onSuccessupdateIndexChannel(List<HomeChannelBean> result);

        void onFailupdateIndexChannel(String errorMsg);

        /**
         * Receives the channel list decoded from the local cache, with no network call involved.
         */
        void onGetCache(List<HomeChannelBean> result);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        abstract public void getChannelOrderList();

        /**
         * Sends the new channel order as request parameters. The result arrives through
         * onSuccessupdateIndexChannel or onFailupdateIndexChannel.
         */
        abstract public void updateIndexChannel(Map<String, Object> params);

        public abstract void getCache();
    }
}
