/*
 * Defines the contract for the circle management settings screen. AbPresenter declares six request
 * methods, each taking a parameter map, and IView declares six onOk and onNotOk callback pairs for
 * an implementation to report results. Every failure callback carries a message string. The
 * forbidden-change and role-permission success callbacks carry no data, while the fetch callbacks
 * receive the whole response.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CMSettingBean;
import cn.net.vellazo.world.bean.CategoryBean;
import cn.net.vellazo.world.bean.RoleBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleManageSetContacts {

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{


        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * Like the other request methods, this one has package access, so callers must be in this
         * package.
         */
        abstract void getForbidden(Map<String, Object> params);

        abstract void getCategorys(Map<String, Object> params);

        abstract void getRoles(Map<String, Object> params);

        abstract void setSelectRolePermission(Map<String, Object> params);

        abstract void requestForbidden(Map<String, Object> params);

        abstract void cancelForbidden(Map<String, Object> params);
    }

    interface IView extends BaseMvp.BaseView<CMSettingBean>{

        void onOkGetForbidden(BaseResponse<CMSettingBean> response);

        void onNotOkGetForbidden(String msg);

        void onOkGetCategorys(BaseResponse<List<CategoryBean>> response);

        void onNotOkGetCategorys(String msg);

        /**
         * The success callbacks for forbidden changes and role permissions carry no response, so
         * the view learns only that the call succeeded.
         */
        void onOkForbiddenChange();

        void onNotOkForbiddenChange(String msg);

        void onOkCancelForbiddenChange();

        void onNotOkCancelForbiddenChange(String msg);

        void onOkGetRoles(BaseResponse<RoleBean> response);

        void onNotOkGetRoles(String msg);

        void onOkSetSelectRolePermission();

        void onNotOkSetSelectRolePermission(String msg);
    }
}
