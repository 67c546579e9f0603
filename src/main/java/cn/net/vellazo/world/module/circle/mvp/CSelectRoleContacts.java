/*
 * Defines the MVP contract for choosing special roles. The presenter can load cached roles, fetch
 * all roles, fetch the roles of one leaguer, and commit the chosen roles; the three fetch and
 * commit calls take a map of request fields. IView is typed on CMSettingBean.MapListBean and
 * receives role lists as SpecialRoleBean results, with onOk and onNotOk callbacks for each
 * request.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CMSettingBean;
import cn.net.vellazo.world.bean.SpecialRoleBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CSelectRoleContacts {

  interface IView extends BaseMvp.BaseView<CMSettingBean.MapListBean> {

    void initCacheView(List<SpecialRoleBean> specialRoleBeans);

    void onOkGetAllRoles(BaseResponse<List<SpecialRoleBean>> specialRoleResponse);

    void onNotOkGetAllRoles(String err);

    void onOkGetRolesByLeaguerId(BaseResponse<List<SpecialRoleBean>> specialRoleResponse);

    void onNotOkGetRolesByLeaguerId(String err);

    void onOkcommitSelectRoles();

    void onNotOkcommitSelectRoles(String err);

  }

  abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

    protected AbPresenter(Context mContext) {
      super(mContext);
    }

    /**
     * These presenter methods are protected, so only subclasses or classes in this package can
     * call them.
     */
    protected abstract void getCache();

    protected abstract void getAllRoles(Map<String, Object> map);

    protected abstract void getRolesByLeaguerId(Map<String, Object> map);

    protected abstract void commitSelectRoles(Map<String, Object> map);
  }
}
