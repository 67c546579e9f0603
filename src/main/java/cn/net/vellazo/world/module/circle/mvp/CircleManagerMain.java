/*
 * Defines the view callbacks and the abstract presenter for the circle management main screen:
 * deleting, leaving, disbanding and transferring a circle, changing its status, and reading the
 * user's publish count. Every request has its own success and failure callback.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface CircleManagerMain {

    interface IView extends BaseMvp.BaseView {

        void onNotOkDeleteCircle(String errorMsg);

        void onOkDeleteCircle();

        void onDropOutCircleSuccess();

        /**
         * Unlike the other failure callbacks, this one receives no message.
         */
        void onDropOutCircleFailure();

        void onSuccessDisband();

        void onFailureDisband(String errorMsg);

        void onSuccessTransfer();

        void onFailureTransfer(String errorMsg);

        void onSuccessChangeStatus();

        void onFailureChangeStatus(String errorMsg);

        /**
         * Receives the count as a plain int.
         */
        void onGetPublishCountSuccess(int data);

        void onGetPublishCountFailure(String message);

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void deleteCircle(Map<String, Object> params);

        abstract void dropOutCircle(Map<String, Object> params);

        abstract void disbandCircle(Map<String, Object> params);

        abstract void transfer(Map<String, Object> params);

        abstract void changeStatus(Map<String, Object> params);

        abstract void getMyPublishCount(Map<String, Object> params);
    }
}
