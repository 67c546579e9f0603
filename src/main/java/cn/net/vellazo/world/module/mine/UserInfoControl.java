/*
 * Keeps the user's profile and related strings in the Cfsp store, with the profile also cached in
 * a static field. The first getUserInfo call parses the stored JSON, and later calls reuse the
 * cached object until saveUserInfo replaces it or logout clears it. Token, name and id derive from
 * that profile. The other strings are separate keys read with an empty default.
 */
package cn.net.vellazo.world.module.mine;

import android.text.TextUtils;

import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.JsonUtils;

public class UserInfoControl {
    /**
     * This value is held only in memory: it is never written to the store and logout does not
     * reset it.
     */
    private static int userAuthStatus;
    private static UserBean mUserBean;
    private static final String USERINFO = "USERINFO_WORLD";
    private static final String NIM_UC_USERTOKEN = "nim_uc_userToken";
    private static final String USER_IS_VIP = "USER_IS_VIP";
    private static final String USER_PHONE = "USER_PHONE_WORLD";
    private static final String USER_PORTRAIT = "USER_PORTRAIT_WORLD";
    private static final String EXIT_CIRCLE = "exit_circle";

    public static int getUserAuthStatus() {
        return userAuthStatus;
    }

    public static void setUserAuthStatus(int userAuthStatus) {
        UserInfoControl.userAuthStatus = userAuthStatus;
    }

    /**
     * Cache and store are updated together, so once the static cache is lost, getUserInfo rebuilds
     * the same profile from the JSON.
     */
    public static  void saveUserInfo(UserBean bean) {
        mUserBean = bean;
        Cfsp.getInstance().putString(USERINFO, JsonUtils.toJson(bean));
    }

    public static UserBean getUserInfo() {
        if (mUserBean != null) {
            return mUserBean;
        }

        String json = Cfsp.getInstance().getString(USERINFO);
        // With no stored profile, callers get an empty name, token and gfan id, and a user id of
        // 0.
        if(TextUtils.isEmpty(json)) {
            return null;
        }

        mUserBean = JsonUtils.fromJson(json, UserBean.class);
        return mUserBean;
    }

    public static String getUserName() {
        UserBean userBean = getUserInfo();

        if (userBean == null) {
            return "";
        }

        return userBean.getUsername();
    }

    public static String getGfanId() {
        UserBean userBean = getUserInfo();

        if (userBean != null && userBean.getWallets() != null && !TextUtils.isEmpty(userBean.getWallets().getUid_code())) {
            return userBean.getWallets().getUid_code();
        }

        return "";
    }

    public static String getUserToken() {
        if (getUserInfo() == null) {
            return "";
        }
        // The second getUserInfo call returns the object cached by the first, so the store is not
        // read again.
        return getUserInfo().getToken();
    }

    public static void saveNimToken(String token) {
        Cfsp.getInstance().putString(NIM_UC_USERTOKEN, token);
    }

    public static String getNimToken() {
        return Cfsp.getInstance().getString(NIM_UC_USERTOKEN, "");
    }

    public static void saveUserVip(String isVip) {
        Cfsp.getInstance().putString(USER_IS_VIP, isVip);
    }

    public static String getUserVip() {
        return Cfsp.getInstance().getString(USER_IS_VIP, "");
    }

    public static void savePhone(String isVip) {
        Cfsp.getInstance().putString(USER_PHONE, isVip);
    }

    public static String getPhone() {
        return Cfsp.getInstance().getString(USER_PHONE, "");
    }

    public static void savePortrait(String isVip) {
        Cfsp.getInstance().putString(USER_PORTRAIT, isVip);
    }

    public static String getPortrait() {
        return Cfsp.getInstance().getString(USER_PORTRAIT, "");
    }

    public static void saveExitCircleStatus(String isExit) {
        Cfsp.getInstance().putString(EXIT_CIRCLE, isExit);
    }

    public static String getExitCircleStatus() {
        return Cfsp.getInstance().getString(EXIT_CIRCLE, "");
    }

    public static long getUserId() {
        if (getUserInfo() == null) {
            return 0;
        }
        return getUserInfo().getId();
    }

    public static boolean isLogin() {
        String uToken = getUserToken();
        // A stored profile with an empty token counts as logged out.
        return !TextUtils.isEmpty(uToken);
    }

    public static void logout() {
        // The store is wiped before the cache is nulled, so the next getUserInfo finds nothing to
        // reload. The IM token is then written back as null.
        Cfsp.getInstance().removeAll();
        mUserBean = null;
        saveNimToken(null);
    }
}
