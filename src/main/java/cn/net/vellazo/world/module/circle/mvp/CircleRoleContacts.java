/*
 * Contract for the circle role screen. AbPresenter declares one request per role operation, and
 * IView gets a success and a failure callback for each, with every failure callback taking a
 * message string.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.RoleBean;
import cn.net.vellazo.world.bean.RolePermiss;
import cn.net.vellazo.world.bean.RoleUsersBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CircleRoleContacts {
    /**
     * The base view is typed to a list of RolePermiss.
     */
    interface IView extends BaseMvp.BaseView<List<RolePermiss>> {
        void onOkGetRoles(BaseResponse<RoleBean> response);

        void onNotOkGetRoles(String msg);

        /**
         * Receives the position and adapterType given to deleteRole, so the view can remove the
         * matching row from the matching list.
         */
        void onOkDeleteRole(int position, int adapterType);

        void onNotOkDeleteRole(String msg);

        void onOkroleAddUsers();

        void onNotOkroleAddUsers(String msg);

        void onOkGetPermiss(BaseResponse<List<RolePermiss>> response);

        void onNotOkGetPermiss(String msg);

        void onOkGetRoleUsers(BaseResponse<List<RoleUsersBean>> response);

        void onNotOkGetRoleUsers(String msg);

        /**
         * The position is the one passed to deleteRoleUser, returned unchanged on success.
         */
        void onOkDeleteRoleUser(int position);

        void onNotOkDeleteRoleUser(String msg);

        void onOkCommitRoleInfo(BaseResponse response);

        void onNotOkCommitRoleInfo(String msg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getRoles(Map<String, Object> requestParams);

        abstract void deleteRole(int position,HashMap<String, Object> requestParams,int adapterType);

        abstract void getAllPermiss(Map<String, Object> requestParams);

        /**
         * This is the only public request. The rest are package-private, so outside callers reach
         * them only through a subclass that widens them, as CircleRolePresenter does.
         */
        public abstract void roleAddUsers(Map<String, Object> requestParams);

        abstract void getRoleUsers(Map<String, Object> requestParams);

        abstract void deleteRoleUser(int position,HashMap<String, Object> requestParams);

        abstract void commitRoleInfo(Map<String, Object> requestParams);
    }
}
