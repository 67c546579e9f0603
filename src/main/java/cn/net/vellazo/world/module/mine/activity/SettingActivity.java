/*
 * Builds the settings screen. initViews wires every entry to onClick and hides the account entries
 * when no user is logged in. For a logged-in user it also asks the presenter for the look
 * settings, whose reply onSuccessLookSetting keeps in mReceiveStrangeMsg for the privacy page. The
 * profile entry makes a presenter round trip whose reply onOkGetBaseData turns into navigation
 * extras, while the other entries navigate at once. Clearing the cache re-measures the folders on
 * disk, and logout blanks the stored shop session, drops the user and portrait, then finishes; the
 * remaining contract callbacks do nothing here.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.PersonalCenterBean;
import cn.net.vellazo.world.bean.SettingLookBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.bean.VerUpdateBean;
import cn.net.vellazo.world.common.ARouterConstants;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.OnMessageCountEvent;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.dialog.CacheDataManager;
import cn.net.vellazo.world.module.mine.mvp.SettingContacts;
import cn.net.vellazo.world.module.mine.mvp.SettingPresenter;
import cn.net.vellazo.world.utils.AppRecordUtils;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置: entries to the profile, account safety, privacy, push and messages, circle push, feedback and about;
 * the cache size with its clearing; and logout. The user's settings are read once so the privacy
 * page opens with the current stranger-message choice.
 */
public class SettingActivity extends GfanBaseActivity<SettingContacts.IView, SettingPresenter> implements SettingContacts.IView,
        View.OnClickListener {

    /**
     * Shows the summed size of the cache folders, set on open and set again after each clear.
     */
    TextView mCacheSize;

    /**
     * Stranger-message choice from the last look-settings reply. It stays 0 until that reply
     * arrives, and stays 0 for a guest, who never asks for it.
     */
    private int mReceiveStrangeMsg;

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle("设置");
        mCacheSize = findViewById(R.id.set_tv_cache_size);
        // The size is measured on the calling thread by walking both cache folders before the text
        // is set.
        mCacheSize.setText(CacheDataManager.getTotalCacheSize(this));
        // Every entry reports to onClick whether the user is logged in or not; the loop below
        // decides which of them are visible.
        for (int id : new int[]{R.id.set_tv_user_message, R.id.set_tv_safety, R.id.set_tv_privacy, R.id.set_tv_push_msg, R.id.set_tv_user_circle,
                R.id.set_tv_advise, R.id.set_ll_cache, R.id.set_tv_about, R.id.set_tv_logout}) {
            findViewById(id).setOnClickListener(this);
        }
        boolean login = UserInfoControl.isLogin();
        // For a guest the account-bound entries are GONE, leaving feedback, cache and about; a
        // hidden view gets no clicks, so onClick does not check login again.
        for (int id : new int[]{R.id.set_tv_user_message, R.id.set_tv_safety, R.id.set_tv_privacy, R.id.set_tv_push_msg, R.id.set_tv_user_circle, R.id.set_tv_logout}) {
            findViewById(id).setVisibility(login ? View.VISIBLE : View.GONE);
        }
        if (login) {
            // Only a logged-in user has settings to read; the request carries an empty map.
            mPresenter.getLookSettingData(new HashMap<>());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_tv_user_message:
                // 个人资料, filled from the personal centre read anew (and cached, as the mine tab does)
                HashMap<String, String> map = new HashMap<>();
                // seeUid is the current user's own id, so the reply describes the user themself;
                // adding an empty string turns the id into text.
                map.put("seeUid", UserInfoControl.getUserId() + "");
                mPresenter.getBaseData(map);
                break;
            case R.id.set_tv_safety:
                RouterUtils.getInstance().settingSafety();
                break;
            case R.id.set_tv_privacy:
                // Passes whatever mReceiveStrangeMsg holds at tap time, so a tap before the
                // look-settings reply sends 0.
                ARouter.getInstance().build(ARouterConstants.GFAN_SETTING_PRIVACY_SET).withInt("mReceiveStrangeMsg", mReceiveStrangeMsg).navigation();
                break;
            case R.id.set_tv_push_msg:
                ARouter.getInstance().build(ARouterConstants.GFAN_SETTING_PUSH_MSG).navigation();
                break;
            case R.id.set_tv_user_circle:
                ARouter.getInstance().build(ARouterConstants.GFAN_SETTING_USER_CIRCLE).navigation();
                break;
            case R.id.set_tv_advise:
                ARouter.getInstance().build(ARouterConstants.GFAN_SETTING_ADVISE).navigation();
                break;
            case R.id.set_ll_cache:
                // Clears first and then re-measures, so the label shows what is left, which can be
                // above zero if some files could not be deleted; the success toast is shown either
                // way.
                CacheDataManager.clearAllCache(this);
                mCacheSize.setText(CacheDataManager.getTotalCacheSize(this));
                ToastUtil.showToast(this, "清除成功~");
                break;
            case R.id.set_tv_about:
                ARouter.getInstance().build(ARouterConstants.GFAN_SETTING_AS_GF).navigation();
                break;
            case R.id.set_tv_logout:
                // The dialog is dismissed for both buttons, and logout runs only when the positive
                // one was pressed.
                new PositiveNegativeDialog(this, R.style.dialog, "确定要退出登录吗？", (dialog, isOKClick) -> {
                    dialog.dismiss();
                    if (isOKClick) {
                        logout();
                    }
                }).setTitle("退出登录").show();
                break;
            default:
                break;
        }
    }

    /**
     * As the side menu does: stop recording, drop the user, tell the pages, and sign out of the
     * shop session too. The presenter drops the shop logout's reply once this page is gone, so the
     * shop session it would clear is cleared here.
     */
    void logout() {
        mPresenter.logoutYouzan();
        CacheManager shop = ManagerFactory.getInstance().getCacheInfoManager();
        // The token and both cookie parts are overwritten with empty strings rather than removed
        // as keys.
        shop.saveOrUpdate(CfSpUtils.SP_YOUZAN_ACCESS_TOKEN, "");
        shop.saveOrUpdate(CfSpUtils.SP_YOUZAN_COOKIE_KEY, "");
        shop.saveOrUpdate(CfSpUtils.SP_YOUZAN_COOKIE_VALUE, "");
        AppRecordUtils.getInstance().stopRecord();
        UserInfoControl.logout();
        // Posts a zero unread count and the logout state to any EventBus subscribers before the
        // page closes.
        EventBus.getDefault().post(new OnMessageCountEvent(0));
        EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.USER_STATE_LOGOUT));
        Cfsp.getInstance().remove("portrait");
        finish();
    }

    @Override
    public void onOkGetBaseData(PersonalCenterBean profile) {
        // A null profile does nothing, so the tap gives no visible result. Otherwise each profile
        // field becomes a navigation extra, with the gfan id read from UserInfoControl rather than
        // from the profile.
        if (profile != null) {
            ARouter.getInstance().build(ARouterConstants.GFAN_USER_MESSAGE).withString("userName", profile.getNickName())
                    .withString("sign", profile.getAutograph()).withString("headPortrait", profile.getPortrait())
                    .withString("gfID", UserInfoControl.getGfanId()).withInt("sex", profile.getSex())
                    .withString("birthDay", profile.getBirthDay()).withString("location", profile.getLocation())
                    .withLong("reTime", profile.getReTime()).navigation();
        }
    }

    @Override
    public void onSuccessLookSetting(BaseResponse<SettingLookBean> t) {
        // A reply without a result keeps the earlier value.
        if (t.getResult() != null) {
            mReceiveStrangeMsg = t.getResult().getReceiveStrangeMsg();
        }
    }

    @Override
    public void onSuccessSetting(BaseResponse t) {

    }

    @Override
    public void onSuccessAdviseMsg(BaseResponse t) {

    }

    @Override
    public void onSuccessCompre(List<File> mList) {

    }

    @Override
    public void onSuccessUpload(BaseResponse<UploadBean> t) {

    }

    @Override
    public void onFailUpload(BaseResponse t) {

    }

    @Override
    public void onSuccessVerCodeUpdate(BaseResponse<VerUpdateBean> t) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
