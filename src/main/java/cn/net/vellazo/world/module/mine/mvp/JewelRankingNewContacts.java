/*
 * Follows the same contract shape as the list-based jewel ranking. Here, though, both the network
 * result and the cached result reach the view as a single JewelRankingNewBean object rather than a
 * list.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.JewelRankingBean;
import cn.net.vellazo.world.bean.JewelRankingNewBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;

public interface JewelRankingNewContacts {

    interface IView extends BaseMvp.BaseLoadView<List<JewelRankingBean>> {

        void onSuccessGetJewelRankingData(JewelRankingNewBean result);

        void onFailGetJewelRankingData(String errorMsg);

        /**
         * Receives the ranking that the presenter's getCache rebuilds from stored JSON.
         */
        void getCache(JewelRankingNewBean jewelRankingNewBean);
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
