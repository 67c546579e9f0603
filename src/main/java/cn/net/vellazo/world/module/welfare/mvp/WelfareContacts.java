/*
 * Declares the contract between the welfare-center screen and its presenter: the presenter fetches
 * a list of WelfareBean items from the network or from a local cache, and the view receives either
 * the fresh list, a failure message, or the cached list.
 */
package cn.net.vellazo.world.module.welfare.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.WelfareBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;

public interface WelfareContacts{
    interface IView extends BaseMvp.BaseView{

        /**
         * 成功
         */
        void getSuccussWelfareData(List<WelfareBean> data);

        /**
         * 失败
         */
        void getFailWelfareData(String  msg);

        /**
         * 展示缓存
         */
        void showCache(List<WelfareBean> welfareRecommendBean);

    }
    abstract class AbPresenter extends BaseMvp.RxPresenter<WelfareContacts.IView> {

        protected AbPresenter(Context context) {
            super(context);
        }
        public abstract void getWelfareData();
        /**
         * 获取缓存数据
         */
        public abstract void getCache();

    }
}
