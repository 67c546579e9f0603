/*
 * Defines the contract between a circle screen and its presenter. IView lists the callbacks the
 * presenter can fire, mostly as success and failure pairs, one set per server request. AbPresenter
 * declares the request methods that trigger those callbacks. Because AbPresenter extends
 * BaseMvp.RxPresenter typed to IView, an implementation reports each result back through the
 * attached view.
 */
package cn.net.vellazo.world.module.newcircle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GroupRoonBean;
import cn.net.vellazo.world.bean.NewCircleBean;
import cn.net.vellazo.world.bean.NewCircleModuleBean;
import cn.net.vellazo.world.bean.SpecialRoleBean;
import cn.net.vellazo.world.module.newcircle.bean.HbBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface NewUnionMainContacts {

    interface IView extends BaseMvp.BaseView {

        void onSuccessAddCircle();

        void onFailureAddCircle(String errorMsg);

        void onSuccessGetGroupList(List<GroupRoonBean> groupRoonBeans);

        void onFailureGetGroupList(String errorMsg);

        void onJoinGroupSuccess();

        void onJoinGroupFailure(String errorMsg);

        void getNewCircleBaseInfoSuccess(NewCircleBean newCircleBean);

        void getNewCircleBaseInfoFailure(String error);

        /**
         * Overload of the String version: this one receives the whole response, so the view can
         * tell a server rejection (this overload) from a transport failure (the String one).
         */
        void getNewCircleBaseInfoFailure(BaseResponse<NewCircleBean> baseResponse);

        void getNewCircleModuleInfoSuccess(List<NewCircleModuleBean> newCircleModuleBeanList);

        void getNewCircleModuleInfoFailure(String error);

        /**
         * Success passes the whole BaseResponse, not just the list, so the view unwraps the roles
         * itself.
         */
        void onOkGetRolesByCircleId(BaseResponse<List<SpecialRoleBean>> result);

        void onNotOkGetRolesByCircleId(String errorMsg);

        void onOkGetRolesByLeaguerId(BaseResponse<List<SpecialRoleBean>> result);

        void onNotOkGetRolesByLeaguerId(String errorMsg);

        void onOkGetLastedGroupList(List<GroupRoonBean> result);

        void onNotOkGetLastedGroupList(String errorMsg);

        //领取游戏礼包
        void onSuccessGameGif(String giftId);

        void onFailGameGif(String errorMsg);

        //关注圈子
        void onSuccessAddUnion(BaseResponse response);

        void onFailAddUnion(String errorMsg);

        void onSuccessHb(BaseResponse<HbBean> result);

        void onFailHb(String errorMsg);

        /**
         * Both bind-phone callbacks receive the whole response, so the view reads any status or
         * payload it needs from it.
         */
        void onSucceedIsBindPhone(BaseResponse baseResponse);

        void onFailIsBindPhone(BaseResponse baseResponse);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * This method and the six after it have no access modifier, so code outside this package
         * cannot call them through an AbPresenter reference, even where an implementation declares
         * its override public.
         */
        abstract void addCircle(Map<String, Object> map);

        abstract void getGroupList(Map<String, Object> map);

        abstract void addGroup(Map<String, Object> map);

        abstract void getCircleInfo(Map<String, Object> map);

        abstract void getCircleModuleInfo(Map<String, Object> map);

        abstract void getRolesByCircleId(Map<String, Object> map);

        abstract void getRolesByLeaguerId(Map<String, Object> map);

        public abstract void getLastedGroupList(Map<String, Object> map);

        /**
         * Takes only the id; the implementation builds the request map itself.
         */
        public abstract void getGameGift(int productId);

        public abstract void getIsBindPhone(Map<String, Object> map);

        //添加谁的圈子
        public abstract void addUnion(int union_id,String message);
        /**
         * The union id is a String here, unlike the int taken by addUnion.
         */
        public abstract void getHbInfo(String union_id);
    }
}
