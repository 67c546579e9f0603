/*
 * Declares the contract for loading group-management details. It has one request on the presenter,
 * answered by a success callback carrying a GroupManageBean or a failure callback with the
 * server's error message.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.GroupManageBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface GroupManageContacts {

    interface IView extends BaseMvp.BaseView{
        void onOkGetGroupManageInfo(GroupManageBean groupManageBean);

        void onNotOkGetGroupManageInfo(String errorMsg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getGroupManageInfo(Map<String, Object> jsonMap);

    }
}
