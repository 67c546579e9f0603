/*
 * Declares the callbacks a diamond balance and withdrawal screen receives, and the requests its
 * presenter must offer: recent income records, a jewel ranking list, diamond data, a withdrawal
 * request, user GB data and an auto-login call. Several callbacks take the whole BaseResponse
 * rather than its result, so the view reads isSuccess, the message or the payload itself.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.DiamondsDataBean;
import cn.net.vellazo.world.bean.JewelRankingBean;
import cn.net.vellazo.world.bean.RecentIncomesBean;
import cn.net.vellazo.world.bean.UserGBDataBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface DiamondWithdrawContacts {
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {
        /**
         * Gets only the result list; the matching failure callback gets only the server's error
         * message.
         */
        void onSuccessGetJewelRankingData(List<JewelRankingBean> list);
        void onFailGetJewelRankingData(String msg);
        void onSuccessGetDiamondData(BaseResponse<DiamondsDataBean> bean);
        void onFailGetDiamondData(BaseResponse<DiamondsDataBean> bean);
        /**
         * Both withdrawal callbacks receive the raw, untyped BaseResponse rather than a typed
         * payload.
         */
        void onSuccessGetWithDraw(BaseResponse  bean);
        void onFailGetWithDraw(BaseResponse  bean);
        void onSuccessGetUserGBData(BaseResponse<UserGBDataBean>  bean);
        void onFailGetUserGBData(BaseResponse<UserGBDataBean>  bean);
        void onSuccessGetDuiBaAutoLogin(BaseResponse bean);
        void onSuccessRecentIncome(BaseResponse<List<RecentIncomesBean>> result);
        void onFailRecentIncome(BaseResponse<List<RecentIncomesBean>> result);
        void onFailGetDuiBaAutoLogin(BaseResponse bean);
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<DiamondWithdrawContacts.IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getData(Map<String, Object> map);

        public abstract void getJewelRanking();

        public abstract void getDiamondData();
        public abstract void getWithDraw(Map<String, Object> map);
        public abstract void getUserGB();
        public abstract void getDuiBaAutoLogin();
    }
}
