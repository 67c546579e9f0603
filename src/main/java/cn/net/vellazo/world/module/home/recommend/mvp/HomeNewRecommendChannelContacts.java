/*
 * Declares the contract for the home recommendation channel list: the presenter loads the channel
 * list and the channel icon data from the server and can replay a cached channel list, and the
 * view receives each result or error through the callbacks for that request.
 */
package cn.net.vellazo.world.module.home.recommend.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.HomeChannelBean;
import cn.net.vellazo.world.bean.IndexChannelIcon;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;

public interface HomeNewRecommendChannelContacts {
    interface IView extends BaseMvp.BaseView {
        void onGetChannelSuccess(List<HomeChannelBean> result);

        void onGetChannelFailure(String errorMsg);

        void showCache(List<HomeChannelBean> homeChannelBeans);

        void onSuccessgetIndexChannelIcon(IndexChannelIcon indexChannelIconBean);

        void onFailgetIndexChannelIcon(String errorMsg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }


        abstract void getChannel();

        public abstract void getIndexChannelIcon();

        abstract void setCache();

    }
}
