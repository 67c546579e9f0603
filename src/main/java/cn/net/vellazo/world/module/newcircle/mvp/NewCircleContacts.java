/*
 * Sets out the contract between the circle view and its presenter. The view has a success and a
 * failure callback for each of nine requests, and the presenter declares one method per request,
 * each taking a map of request fields. Most failure callbacks receive a message string, but the
 * phone check receives the whole response. The view also inherits onError from BaseView, which the
 * presenter uses for transport failures of the phone check and both role lookups.
 */
package cn.net.vellazo.world.module.newcircle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GroupRoonBean;
import cn.net.vellazo.world.bean.NewCircleBean;
import cn.net.vellazo.world.bean.NewCircleModuleBean;
import cn.net.vellazo.world.bean.SpecialRoleBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface NewCircleContacts {
    interface IView extends BaseMvp.BaseView {
        void getNewCircleBaseInfoSuccess(NewCircleBean info);

        void getNewCircleBaseInfoFailure(String errMsg);

        void getNewCircleModuleInfoSuccess(List<NewCircleModuleBean> infoList);

        void getNewCircleModuleInfoFailure(String errMsg);

        void onSuccessAddCircle();

        void onFailureAddCircle(String errMsg);

        void onSuccessGetGroupList(List<GroupRoonBean> list);

        void onFailureGetGroupList(String errMsg);

        void onJoinGroupSuccess();

        void onJoinGroupFailure(String errMsg);

        /**
         * Both phone-check callbacks receive the raw BaseResponse, so the view decides the outcome
         * from its fields. A transport failure arrives through the inherited onError instead.
         */
        void onSucceedIsBindPhone(BaseResponse baseResponse);

        void onFailIsBindPhone(BaseResponse baseResponse);

        void onOkGetRolesByCircleId(BaseResponse<List<SpecialRoleBean>> baseResponse);

        void onNotOkGetRolesByCircleId(String errMsg);

        void onOkGetRolesByLeaguerId(BaseResponse<List<SpecialRoleBean>> baseResponse);

        void onNotOkGetRolesByLeaguerId(String errMsg);

        void onOkGetLastedGroupList(List<GroupRoonBean> mGroupRoonBean);

        void onNotOkGetLastedGroupList(String errMsg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * Methods without a modifier are package-private, so outside this package only
         * getIsBindPhone and getLastedGroupList can be called through an AbPresenter reference.
         */
        abstract void getCircleInfo(Map<String, Object> map);

        abstract void getCircleModuleInfo(Map<String, Object> map);

        abstract void addCircle(Map<String, Object> map);

        abstract void getGroupList(Map<String, Object> map);

        abstract void addGroup(Map<String, Object> map);

        public abstract void getIsBindPhone(Map<String, Object> map);

        abstract void getRolesByCircleId(Map<String, Object> map);

        abstract void getRolesByLeaguerId(Map<String, Object> map);

        public abstract void getLastedGroupList(Map<String, Object> map);
    }
}
