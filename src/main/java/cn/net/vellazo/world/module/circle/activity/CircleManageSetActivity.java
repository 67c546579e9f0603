/*
 * Shows the settings screen of one circle: category and role summaries, a switch that forbids
 * comments across the circle, and a switch for choosing a title on joining. Each resume starts
 * three presenter requests keyed by circleId, and their callbacks fill the rows and end the
 * loading state. Toggling a switch sends a save request through the presenter. The success
 * callback records the new value, and the failure callback puts the switch back to the last
 * recorded value while restoringSwitch keeps its listener silent. Taps on the category, role and
 * interaction rows open those screens through RouterUtils.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CMSettingBean;
import cn.net.vellazo.world.bean.CategoryBean;
import cn.net.vellazo.world.bean.RoleBean;
import cn.net.vellazo.world.eventbus.UpdateChooseRoleStatusEB;
import cn.net.vellazo.world.module.circle.mvp.CircleManageSetContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleManageSetPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.header.CommonListItem;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleManageSetActivity extends GfanBaseActivity<CircleManageSetContacts.IView, CircleManageSetPresenter>
    implements CircleManageSetContacts.IView {

  @BindView(R.id.categoryCLI)
  CommonListItem categoryCLI;
  @BindView(R.id.roleCLI)
  CommonListItem roleCLI;
  @BindView(R.id.qbqljyCLI)
  CommonListItem qbqljyCLI;
  @BindView(R.id.jrqzbxtxCLI)
  CommonListItem jrqzbxtxCLI;

  /**
   * Filled by ARouter injection from the launching intent. getData sends it as the id of every
   * request, and the row clicks pass it on.
   */
  @Autowired
  int circleId;

  @Autowired
  int topicModuleId;

  /**
   * Latest category result, kept as the input for the presenter's echo string.
   */
  private List<CategoryBean> categoryList;
  private RoleBean roleBean;

  //禁言开关的状态
  private String forbiddenString;
  /**
   * Last value known to be saved for the join title switch. "0" shows the switch checked and "1"
   * unchecked, the opposite of the forbidden mapping.
   */
  private String chooseRoleStatus;

  // Set while a switch is reset after a failed save, so its listener sends nothing.
  private boolean restoringSwitch;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_circle_manage_set;
  }

  @Override
  protected CircleManageSetPresenter initPresenter() {
    return new CircleManageSetPresenter(this);
  }

  @Override
  protected void initViews() {
    super.initViews();
    this.enableSliding = true;

    // circleId and topicModuleId stay 0 until this injection runs, so it has to come before
    // getData and the row clicks.
    ARouter.getInstance().inject(this);

    ImmersionBar.with(mContext).statusBarDarkFont(true).init();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Reloads on every resume, so changes made in the role and category screens opened from here
    // show on return.
    getData();
  }

  @OnClick(R.id.roleCLI)
  public void clickRoleItem() {
    RouterUtils.getInstance().gotoCircleRoleList(circleId);
  }

  @OnClick(R.id.categoryCLI)
  public void clickCategoryItem() {
    RouterUtils.getInstance().gotoCircleCategoryList(circleId);
  }

  @OnClick(R.id.interactCLI)
  public void clickInteractItem() {
    RouterUtils.getInstance().gotoInteractManage(circleId, topicModuleId);
  }

  /**
   * Records the saved state, so a later failed cancel puts the switch back to on.
   */
  @Override
  public void onOkForbiddenChange() {
    dismissDialog();
    forbiddenString = "1";
  }

  /**
   * The user turned the switch on but the save failed, so it goes back to the recorded value.
   */
  @Override
  public void onNotOkForbiddenChange(String msg) {
    dismissDialog();
    restoreForbiddenSwitch();

    ToastUtil.showToast(this, msg);
  }

  @Override
  public void onOkCancelForbiddenChange() {
    dismissDialog();
    forbiddenString = "0";
  }

  @Override
  public void onNotOkCancelForbiddenChange(String msg) {
    dismissDialog();
    restoreForbiddenSwitch();

    ToastUtil.showToast(this, msg);
  }

  @Override
  public void onOkGetCategorys(BaseResponse<List<CategoryBean>> response) {
    showCompleted();

    // Stored even when null or empty; an empty result (every category deleted) clears the text.
    categoryList = response.getResult();

    if (Utils.checkListNotNull(categoryList)) {
      updateCategorysView();
    } else {
      categoryCLI.updateLeftBottomText("");
    }
  }

  @Override
  public void onNotOkGetCategorys(String msg) {
    ToastUtil.showToast(this, msg);

    showCompleted();
  }

  /**
   * Builds the role row text from whichever title lists are present. A null result leaves the row
   * as it was.
   */
  @Override
  public void onOkGetRoles(BaseResponse<RoleBean> response) {
    showCompleted();

    roleBean = response.getResult();
    if (roleBean != null) {
      String showText = "";

      if (Utils.checkListNotNull(roleBean.getCircleJoinmapList())) {
        showText += "入圈头衔，";
      }

      if (Utils.checkListNotNull(roleBean.getManagermapList())) {
        showText += "管理头衔，";
      }

      //移除最后一个逗号
      if (showText.endsWith("，")) {
        // With both lists set, the text is the two labels with the trailing comma cut off. With
        // neither, nothing ends in the comma and the no-title text is shown.
        showText = showText.substring(0, showText.length() - 1);
      } else {
        showText = "暂无设置头衔";
      }

      roleCLI.updateLeftBottomText(showText);
    }
  }

  /**
   * Resets the forbid switch to forbiddenString, which still holds the last saved value because
   * only the success callbacks change it. The null check covers a callback that arrives after the
   * views were unbound.
   */
  private void restoreForbiddenSwitch() {
    if (qbqljyCLI != null) {
      restoringSwitch = true;
      qbqljyCLI.getRightSwitch().setChecked("1".equals(forbiddenString));
      restoringSwitch = false;
    }
  }

  private void updateCategorysView() {
    categoryCLI.updateLeftBottomText(mPresenter.getCategoryEchoString(categoryList));
  }

  /**
   * Sends the three loads with the same one-entry map. Loading starts once here, and each
   * callback, whether success or failure, calls showCompleted.
   */
  @Override
  public void getData() {
    showLoading();

    Map<String, Object> map = new HashMap<>();
    map.put("id", circleId);

    mPresenter.getCategorys(map);
    mPresenter.getRoles(map);
    mPresenter.getForbidden(map);
  }

  @Override
  public void onRefreshSuccess(BaseResponse<CMSettingBean> baseResponse) {

  }

  @Override
  public void onNotOkGetRoles(String msg) {
    ToastUtil.showToast(this, msg);

    showCompleted();
  }

  /**
   * Applies the server state to both switches and then attaches their listeners. A null result
   * leaves the switches and listeners unchanged.
   */
  @Override
  public void onOkGetForbidden(BaseResponse<CMSettingBean> response) {
    showCompleted();

    CMSettingBean bean = response.getResult();

    if (bean != null) {
      //1禁止发布，0：取消禁止
      forbiddenString = bean.getForbiddenWords();

      chooseRoleStatus = bean.getChooseRoleStatus();

      qbqljyCLI.updateRightSwitch("1".equals(forbiddenString));
      jrqzbxtxCLI.updateRightSwitch("0".equals(chooseRoleStatus));

      //全量禁止评论
      qbqljyCLI.getRightSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
          if (restoringSwitch) {
            return;
          }
          Map<String, Object> map = new HashMap<>();
          map.put("id", circleId);
          map.put("page", 0);
          map.put("pageSize", 0);

          showDialog();

          if (isChecked) {//开启禁止评论
            mPresenter.requestForbidden(map);
          } else {//取消开启禁止评论
            mPresenter.cancelForbidden(map);
          }
        }
      });

      //入圈选择头衔的权限
      jrqzbxtxCLI.getRightSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          if (restoringSwitch) {
            return;
          }
          showDialog();

          Map<String, Object> map = new HashMap<>();
          map.put("id", circleId);
          map.put("page", 0);
          map.put("pageSize", 0);

          // Inverted mapping: checked sends "0" and unchecked sends "1", which matches how the
          // switch is shown above.
          map.put("chooseRoleStatus", isChecked ? "0" : "1");

          mPresenter.setSelectRolePermission(map);
        }
      });
    }
  }

  @Override
  public void onNotOkGetForbidden(String msg) {
    ToastUtil.showToast(this, msg);

    showCompleted();
  }

  /**
   * Reads the switch's current position rather than a value passed back, so the recorded status
   * follows where the user left the switch.
   */
  @Override
  public void onOkSetSelectRolePermission() {
    dismissDialog();
    if (jrqzbxtxCLI != null) {
      chooseRoleStatus = jrqzbxtxCLI.getRightSwitch().isChecked() ? "0" : "1";
    }
  }

  @Override
  public void onNotOkSetSelectRolePermission(String msg) {
    dismissDialog();

    //还原状态
    if (jrqzbxtxCLI != null) {
      // restoringSwitch keeps the listener from sending a new request with the restored value.
      restoringSwitch = true;
      jrqzbxtxCLI.getRightSwitch().setChecked("0".equals(chooseRoleStatus));
      restoringSwitch = false;
    }

    ToastUtil.showToast(this, msg);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy, so role status events reach the screen for
    // its whole lifetime, including while it is paused.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Turns the join title switch off on the main thread. If the switch was on and its listener is
   * attached, setChecked fires the listener, which sends a save with chooseRoleStatus "1".
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UpdateChooseRoleStatusEB updateChooseRoleStatusEB) {
    if (jrqzbxtxCLI != null) {
      jrqzbxtxCLI.getRightSwitch().setChecked(false);
    }
  }
}
