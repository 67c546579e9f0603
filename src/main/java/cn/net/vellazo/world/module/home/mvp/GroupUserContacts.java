/*
 * Declares the view callbacks and presenter call for paged loading of circle members. The first
 * page and further pages each have their own success and failure callbacks.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.GroupManageBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface GroupUserContacts {

    interface IView extends BaseMvp.BaseLoadView {
        void onNotOkGetGroupUserList(String msg);

        void onOkGetGroupUserList(List<GroupManageBean.CircleLeaguerListBean> groupManageBean);

        void onNotOkGetGroupUserListMore(String msg);

        void onOkGetGroupUserListMore(List<GroupManageBean.CircleLeaguerListBean> groupManageBean);


    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        /**
         * isMore chooses between restarting at the first page and appending the next one. It also
         * picks which callback pair receives the result.
         */
        abstract public void getGroupUserList(Map<String, Object> params, boolean isMore);
    }
}
