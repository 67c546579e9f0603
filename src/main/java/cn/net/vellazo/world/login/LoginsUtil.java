/*
 * Completes a successful login for the login screens. It stores the user, empties the cached
 * circle data, adds a UMeng alias and a device tag, posts the login events and closes the login
 * screens. saveUserInfo builds on saveUserInfoNoPhone and adds the phone. saveWechatUserInfo
 * builds on saveUserInfo, so each layer runs every step of the one below it first. A user without
 * a phone is kept in the static temp slot, which the bind-phone screens read through
 * getUserInfoTemp until clearUserInfoTemp empties it.
 */
package cn.net.vellazo.world.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.PermissionActivity;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.OnCloseCircleEvent;
import cn.net.vellazo.world.eventbus.OnIsLoginMessageEvent;
import cn.net.vellazo.world.login.activity.AccountLoginNewActivity;
import cn.net.vellazo.world.login.activity.LoginNewActivity;
import cn.net.vellazo.world.login.activity.PhoneLoginActivity;
import cn.net.vellazo.world.login.activity.WechatLoginActivity;
import cn.net.vellazo.world.manager.ActivityManager;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.AppRecordUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.SystemUtil;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.umeng.UMengUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录成功后的公共处理：保存用户、清理圈子缓存、通知各页面并关闭登录页
 */
public class LoginsUtil {

    /**
     * 第三方登录后还没有绑定手机号的用户，绑定成功前只保存在内存里
     */
    private static UserBean sUserInfoTemp;

    /**
     * Overwrites any earlier temp user, so only the latest one is kept.
     */
    public static void saveUserInfoTemp(UserBean user) {
        sUserInfoTemp = user;
    }

    /**
     * 没有临时用户时（如重启后从账号与安全绑定手机）即当前登录的用户
     */
    public static UserBean getUserInfoTemp() {
        return sUserInfoTemp != null ? sUserInfoTemp : UserInfoControl.getUserInfo();
    }

    public static void clearUserInfoTemp() {
        sUserInfoTemp = null;
    }

    /**
     * 登录成功；没有绑定手机号时跳转到绑定手机页面（绑定页从临时用户取 userId）
     */
    public static void saveUserInfo(Context context, UserBean user) {
        // The full login runs first, so the login screens are already closed by the time the
        // bind-phone screen is launched below.
        saveUserInfoNoPhone(context, user);
        // The phone is stored as given, whether or not it is empty.
        UserInfoControl.savePhone(user.getPhone());
        if (TextUtils.isEmpty(user.getPhone())) {
            saveUserInfoTemp(user);
            RouterUtils.getInstance().launchBindPhone();
        }
    }

    /**
     * 登录成功但不处理手机号（绑定手机后由调用方保存手机号）
     */
    public static void saveUserInfoNoPhone(Context context, UserBean user) {
        UserInfoControl.saveUserInfo(user);
        //用户登录的时候，清理掉我的圈子以及所有圈子数据
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_FIRSTLAUNCH_MYCIES, "");
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_FIRSTLAUNCH_CIES, "");
        //删除已经浏览过的圈子
        String circleIds = ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_CIRCLE_JOIN_VALUE_ARRAY);
        if (!TextUtils.isEmpty(circleIds)) {
            for (String circleId : circleIds.split(",")) {
                ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_CIRCLE_JOIN_VALUE + circleId, "");
            }
        }
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_CIRCLE_JOIN_VALUE_ARRAY, "");
        ToastUtil.showToast(context, "登录成功！");

        UMengUtil.addAlias(context);
        // The tag is the brand and the model joined by a single space.
        UMengUtil.addTags(context, SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel());

        EventBus.getDefault().post(new OnIsLoginMessageEvent(true));
        EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.USER_STATE_LOGIN));
        EventBus.getDefault().post(new OnCloseCircleEvent());
        //用户登录成功之后，开始录制数据
        AppRecordUtils.getInstance().startRecord();
        // Every caller ends up here, so all three login screens are closed no matter which one the
        // login started from.
        ActivityManager.getInstance().finishActivity(LoginNewActivity.class);
        ActivityManager.getInstance().finishActivity(AccountLoginNewActivity.class);
        ActivityManager.getInstance().finishActivity(PhoneLoginActivity.class);
    }

    /**
     * 微信登录且已绑定手机号：登录成功后离开微信登录页（three_login 时先进入权限页）
     */
    public static void saveWechatUserInfo(Context context, UserBean user) {
        saveUserInfo(context, user);
        ActivityManager.getInstance().finishActivity(WechatLoginActivity.class);
        // The constant goes first in equals, so a null flag falls to the else branch instead of
        // throwing.
        if ("three_login".equals(GfanApplication.flag)) {
            context.startActivity(new Intent(context, PermissionActivity.class));
        } else {
            RouterUtils.getInstance().intentSelf(context, 0);
        }
    }
}
