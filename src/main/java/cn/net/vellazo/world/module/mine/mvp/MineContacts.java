/*
 * Declares the contract for the personal center screen. The presenter gathers profile data,
 * message and fan counters, diamond and membership data, orders, activity lists and third-party
 * logins. It reports most results through a paired success and failure callback on the view.
 * getCacheData works together with initCacheView, which takes every section of the screen in one
 * call along with a login flag.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ActListInfoBean;
import cn.net.vellazo.world.bean.DiamondsDataBean;
import cn.net.vellazo.world.bean.MemberPayBean;
import cn.net.vellazo.world.bean.MineBottomBean;
import cn.net.vellazo.world.bean.MsgCountBean;
import cn.net.vellazo.world.bean.MyOrderNumBean;
import cn.net.vellazo.world.bean.PersonalCenterBean;
import cn.net.vellazo.world.bean.RedPointMsgBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.bean.VipMemberPackageBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MineContacts {

    /**
     * The base view is typed on PersonalCenterBean, the same type that onOkGetBaseData receives.
     */
    interface IView extends BaseMvp.BaseView<PersonalCenterBean> {

        void onNotOkGetBaseData(String msg);

        void onNotOkGetBottomData(String msg);

        void onOkGetBaseData(PersonalCenterBean data);

        void onOkGetMessageCount(MsgCountBean data);

        void onOkGetHasNewFans(RedPointMsgBean data);

        /**
         * Diamond results arrive as the whole BaseResponse, unlike most callbacks here, which take
         * only the unwrapped data or a message.
         */
        void onSuccessGetDiamondData(BaseResponse<DiamondsDataBean> response);

        /**
         * The bottom entries come with a login flag, so the view learns which state they belong to
         * in the same call.
         */
        void onOKGetBottomData(List<MineBottomBean> list, boolean isLogin);

        void onOkCommitTaobaoAuthInfo();

        void onNotOkCommitTaobaoAuthInfo(String msg);

        void onOkLoginWeChat(UserBean data);

        void onNotLoginWeChat(String msg);

        void onFailGetDiamondData(BaseResponse<DiamondsDataBean> response);

        void onOkNIMLogin(BaseResponse mBaseResponse);

        void onNotOkNIMLogin(String msg);

        void onOkLoginQQ(UserBean data);

        void onNotOkLoginQQ(String msg);

        void onOkLoginSina(UserBean data);

        void onNotOkLoginSina(String msg);

        void onOkGetActivitysInfoData(List<ActListInfoBean> actis);

        /**
         * Delivers the bottom entries, profile, diamonds, activities and order counts together, so
         * the view can draw all of them in one pass rather than section by section.
         */
        void initCacheView(List<MineBottomBean> bottomList, PersonalCenterBean data,
                           DiamondsDataBean diamondsDataBean, List<ActListInfoBean> actis, MyOrderNumBean myOrderNumBean, boolean isLogin);

        void onOkGetOrderInfo(BaseResponse response);

        void onFailGetOrderInfo(String message);

        void onOkGetMyOrderNum(MyOrderNumBean data);

        void onSuccessGetMemberPay(BaseResponse<MemberPayBean> response);

        void onFailGetMemberPay(String message);

        void onOkGetMemberPackageData(List<VipMemberPackageBean> result);
    }

    /**
     * Unlike the ranking and issue presenters, this one extends RxPresenter rather than
     * RxLoadPresenter.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * 获取首页固定的内容
         */
        public abstract void getBaseData(Map<String, String> map);

        public abstract void getBottomData(boolean isGetBanner);

        public abstract void commitTaobaoAuthInfo(Map<String, Object> map);

        public abstract void loginWechat(Map<String, String> params);

        public abstract void getMessageCount();

        public abstract void getHasNewFans();

        public abstract void getDiamondData();

        public abstract void loginNIM(Map<String, String> params);

        public abstract void getActivitysInfoData();

        public abstract void loginQQ(Map<String, String> params);

        public abstract void loginSina(Map<String, String> params);

        /**
         * The boolean plays the same role as the isLogin argument that initCacheView receives.
         */
        public abstract void getCacheData(boolean isLogined);

        public abstract void loginYouzan();

        public abstract void getOrderInfo(Map<String, Object> map);

        public abstract void getMyOrderNum();

        public abstract void getGetMemberPay(Map<String, Object> params);

        public abstract void getMemberPackageData();
    }
}
