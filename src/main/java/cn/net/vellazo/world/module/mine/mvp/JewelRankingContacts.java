/*
 * Declares the contract between the jewel ranking screen and its presenter. The presenter gets the
 * ranking as a list, from the network through getJewelRanking or from local storage through
 * getCache. The view receives it through the matching callbacks.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.JewelRankingBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;

public interface JewelRankingContacts {

    interface IView extends BaseMvp.BaseLoadView<List<JewelRankingBean>> {

        void onSuccessGetJewelRankingData(List<JewelRankingBean> result);

        void onFailGetJewelRankingData(String errorMsg);

        void getCache(List<JewelRankingBean> jewelRankingBeans);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context context) {
            super(context);
        }

        /**
         * 获取数据
         */
        public abstract void getJewelRanking();

        public abstract void getCache();

    }
}
