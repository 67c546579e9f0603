/*
 * Declares the contract for loading group rooms: a view with one success and one failure callback,
 * and an abstract presenter whose request method the view triggers.
 */
package cn.net.vellazo.world.module.newcircle.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.GroupRoonBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleGroupListContacts {
    interface IView extends BaseMvp.BaseView {
        void onGetGroupListSuccess(List<GroupRoonBean> list);

        void onGetGroupListFailure(String errMsg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<CircleGroupListContacts.IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * With no access modifier this method is package-private, so only code in this package can
         * call it through an AbPresenter reference.
         */
        abstract void getGroupList(Map<String, Object> map);
    }
}
