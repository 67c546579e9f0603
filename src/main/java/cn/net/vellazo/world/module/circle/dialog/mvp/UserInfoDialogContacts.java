/*
 * Defines the contract between the user-info dialog and its presenter: the view receives submit
 * results and a list of user info, while the presenter, bound to IView through RxPresenter, loads
 * that list and changes the circle card.
 */
package cn.net.vellazo.world.module.circle.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.UserInfoBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface UserInfoDialogContacts {
    interface IView extends BaseMvp.BaseView {
        void onOkSubmit();

        void onNotOkSubmit(String msg);

        void onSuccessGetUserInfo(List<UserInfoBean> list);

        void onFailureGetUserInfo(String msg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getUserInfo(Map<String, Object> map);

        abstract void changeCard(Map<String, Object> map);
    }
}
