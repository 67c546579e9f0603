/*
 * Declares the view and presenter contract for the ranking list. The view gets separate success
 * and failure callbacks for the first page and for each following page.
 */
package cn.net.vellazo.world.module.wallet.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRankingBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface YuanLiRankingContacts {

    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessGetRanklist(WalletYuanLiRankingBean bean);

        void onFaliGetRanklist(String errMsg);

        void onSuccessGetMoreRanklist(WalletYuanLiRankingBean bean);

        void onFaliGetMoreRanklist(String errMsg);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context context) {
            super(context);
        }

        /**
         * Fetches page one of the ranking list. getMoreRanklist fetches the pages after it from
         * the same parameter map.
         */
        public abstract void getRanklist(Map<String, Object> map);

        public abstract void getMoreRanklist(Map<String, Object> map);
    }
}
