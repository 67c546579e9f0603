/*
 * Each request in this contract has a matching success and failure callback on the view.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.UserTipOffInfoBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

/**
 * Contract of the report-a-user screen: the list of report reasons and the report itself.
 */
public interface TipOffUserContacts {

    /**
     * Failures arrive as a message string; success for the report itself carries no data.
     */
    interface IView extends BaseMvp.BaseView {

        void onOkGetTipOffInfo(List<UserTipOffInfoBean> list);

        void onNotOkGetTipOffInfo(String msg);

        void onOkTipOff();

        void onNotOkTipOff(String msg);
    }

    /**
     * Built on RxPresenter with IView, so results are delivered to that view type.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        //举报原因列表
        public abstract void getTipOffInfo(Map<String, Object> params);

        //举报用户
        public abstract void tipOffUser(Map<String, Object> params);
    }
}
