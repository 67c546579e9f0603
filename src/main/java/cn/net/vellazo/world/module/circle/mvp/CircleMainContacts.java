/*
 * Defines the contract between the circle main screen's presenter and its view. AbPresenter
 * declares the requests; each takes a parameter map, except setCache, which takes an id and a
 * group id. IView declares the callbacks an implementation calls with results. Each network
 * request has a success and failure callback pair in IView, and setCache reports through
 * IView.setCache. AbPresenter is typed to IView through BaseMvp.RxPresenter, so an implementation
 * reaches these callbacks through the view it inherits.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleBaseBean;
import cn.net.vellazo.world.bean.JoinCircleStatusBean;
import cn.net.vellazo.world.bean.SpecialRoleBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleMainContacts {

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{
        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * These abstract methods have package access, so outside this package only getIsBindPhone
         * can be called through the AbPresenter type.
         */
        abstract void getRolesByLeaguerId(Map<String, Object> params);

        abstract void getRolesByCircleId(Map<String,Object> map);

        abstract void getThreeTopList(Map<String,Object> map);

        public abstract void getIsBindPhone(Map<String, Object> map);

        abstract void getCircleBaseInfo(Map<String, Object> params);

        abstract void addCircle(Map<String, Object> map);

        //从数据库读取缓存数据，有则交给界面显示
        abstract void setCache(int id, String groupId);

        abstract void addGroupChat(Map<String,Object> map);
    }

    //网络请求回调
    interface IView extends BaseMvp.BaseView<CircleBaseBean>{
        void onOkGetRolesByLeaguerId(BaseResponse<List<SpecialRoleBean>> response);

        void onNotOkGetRolesByLeaguerId(String message);

        void onOkGetRolesByCircleId(BaseResponse<List<SpecialRoleBean>> response);

        void onNotOkGetRolesByCircleId(String message);

        void onGetThreeTopSuccess(BaseResponse<List<CircleBaseBean.ToppingBean>> response);

        void onGetThreeTopFailure(String message);

        /**
         * Both bind-phone callbacks receive the whole response instead of a message, so the view
         * reads the status from it.
         */
        void onSucceedIsBindPhone(BaseResponse baseResponse);

        void onFailIsBindPhone(BaseResponse baseResponse);

        //网络请求圈子首页信息回调
        void onSuccessBaseInfo(BaseResponse<CircleBaseBean> baseResponse);

        void onFailureBaseInfo(String message);

        //加入圈子接口请求回调
        void onSuccessAddCircle(BaseResponse baseResponse);

        /**
         * The failure callbacks in this interface take a plain message, so the view gets no status
         * object to inspect.
         */
        void onFailureAddCircle(String message);

        //从本地数据库获取到数据
        void setCache(CircleBaseBean circleBaseBean);

        void addGroupChatSuccess(BaseResponse<JoinCircleStatusBean> response);

        void addGrouoChatFailure(String message);
    }
}
