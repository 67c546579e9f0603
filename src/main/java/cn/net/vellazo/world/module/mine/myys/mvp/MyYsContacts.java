/*
 * Declares the contract between the stone screen's view and presenter: the presenter loads the
 * user's stone list, loads its history and starts a chosen stone, and reports each outcome through
 * the matching view callback.
 */
package cn.net.vellazo.world.module.mine.myys.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.module.mine.myys.bean.MyYsResultBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

/**
 * mvp我的鸦石
 */

public interface MyYsContacts {
    interface IView extends BaseMvp.BaseView<MyYsResultBean> {
        void onYsHistorySuccess(BaseResponse<MyYsResultBean> myYsHistoryResultBean);

        void onYsHistoryFail(String msg);

        void onSuccessStart(BaseResponse result, WalletsBean.UserStoneBean stoneBean);

        void onFailStart(String msg);
    }

    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
        protected AbPresent(Context context) {
            super(context);
        }

        /**
         * 获取我的鸦石
         */
        public abstract void getMyYs();

        public abstract void getHistoryYs();

        /**
         * The stoneBean is handed back unchanged in onSuccessStart, so the view knows which stone
         * the reply belongs to.
         */
        public abstract void startStone(Map<String, String> map, WalletsBean.UserStoneBean stoneBean);
    }

}
