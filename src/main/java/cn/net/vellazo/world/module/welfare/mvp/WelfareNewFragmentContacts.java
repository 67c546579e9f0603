/*
 * Declares the contract for the welfare channel-label screen: the presenter loads WelfareLableBean
 * items from the network or cache, and the view gets the list, a failure message or the cached
 * list.
 */
package cn.net.vellazo.world.module.welfare.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.WelfareLableBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;

/**
 * Desc: WelfareFragment接口展示
 */
public interface WelfareNewFragmentContacts {
    interface IView extends BaseMvp.BaseView{

        /**
         * 成功
         */
        void onGetChannelSuccess(List<WelfareLableBean> list);

        /**
         * 失败
         */
        void onGetChannelFailure(String msg);

        /**
         * 展示缓存
         */
        void showCache(List<WelfareLableBean> welfareLabelBeans);

    }

    /**
     * setCache is declared package-private, so code outside this package cannot call it through
     * this abstract type, even though the implementing presenter makes it public.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<WelfareNewFragmentContacts.IView> {

        protected AbPresenter(Context mContext) {
            super(mContext);
        }

        /**
         * 获取Channel列表数据
         */
        public abstract void getChannelList();

        /**
         * 获取缓存数据
         */
        abstract void setCache();

    }
}
