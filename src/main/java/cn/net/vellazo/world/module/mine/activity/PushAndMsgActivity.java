/*
 * Shows four notification switches and saves each flip at once, one key per request, through
 * SettingPresenter.setSettingData. mSetting is what the switches are drawn from. It starts as an
 * empty SettingLookBean, is replaced by the server copy in onSuccessLookSetting and is updated
 * from the switches in onSuccessSetting. showSetting redraws from it after onRefreshFail or
 * onError. onResume separately shows whether the system lets the app post notifications.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.SettingLookBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.bean.VerUpdateBean;
import cn.net.vellazo.world.common.ARouterConstants;
import cn.net.vellazo.world.module.mine.mvp.SettingContacts;
import cn.net.vellazo.world.module.mine.mvp.SettingPresenter;
import cn.net.vellazo.world.utils.NotificationUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Push and message settings: push on/off, interaction push, system notices and shop transaction
 * notices, each saved as 1/0 under its SettingLookBean name; the circle push entry opens the
 * per-circle settings.
 */
public class PushAndMsgActivity extends GfanBaseActivity<SettingContacts.IView, SettingPresenter> implements SettingContacts.IView {

    Switch mTake;
    Switch mInteractPush;
    Switch mNotification;
    Switch mTransactionMall;
    TextView mCirclePush;
    TextView mContextPushText;
    TextView mMsgWarn;

    /**
     * Last state from the server, or as last saved; a refused change is put back from it.
     */
    private SettingLookBean mSetting = new SettingLookBean();

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle("推送与消息");
        // Drawn first from the empty bean, then again when the server's settings arrive.
        showSetting();
        mPresenter.getLookSettingData(new HashMap<>());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The system switch can change outside the app, so it is read again on every return.
        boolean enabled = NotificationUtil.areNotificationsEnabled(this);
        mContextPushText.setText(enabled ? "系统通知已开启" : "系统通知未开启，点击去开启");
        // The text is clickable only while notifications are off; when they are on, the listener
        // is cleared.
        mContextPushText.setOnClickListener(enabled ? null : v -> NotificationUtil.goToSet(this));
    }

    void goUserCirclePush() {
        ARouter.getInstance().build(ARouterConstants.GFAN_SETTING_USER_CIRCLE).navigation();
    }

    private void showSetting() {
        // Each switch sends only its own key.
        bind(mTake, mSetting.getPushNotification(), "pushNotification");
        bind(mInteractPush, mSetting.getInteractionMessagePush(), "interactionMessagePush");
        bind(mNotification, mSetting.getSystemNotification(), "systemNotification");
        bind(mTransactionMall, mSetting.getMallPush(), "mallPush");
        // The warning shows only while the main push switch is off.
        mMsgWarn.setVisibility(mTake.isChecked() ? View.GONE : View.VISIBLE);
    }

    private void bind(Switch view, int value, String name) {
        // Detaching the listener first keeps redraws from sending requests.
        view.setOnCheckedChangeListener(null);
        view.setChecked(value == 1);
        view.setOnCheckedChangeListener((button, checked) -> {
            showDialog();
            Map<String, String> map = new HashMap<>();
            // Turning the shop switch off sends {"mallPush": "0"}.
            map.put(name, checked ? "1" : "0");
            mPresenter.setSettingData(map);
        });
    }

    @Override
    public void onSuccessLookSetting(BaseResponse<SettingLookBean> t) {
        // A null result keeps the values shown so far.
        if (t.getResult() != null) {
            mSetting = t.getResult();
            showSetting();
        }
    }

    @Override
    public void onSuccessSetting(BaseResponse t) {
        dismissDialog();
        // All four switches are copied, not just the flipped one; the others still match mSetting,
        // so only the change is recorded.
        mSetting.setPushNotification(mTake.isChecked() ? 1 : 0);
        mSetting.setInteractionMessagePush(mInteractPush.isChecked() ? 1 : 0);
        mSetting.setSystemNotification(mNotification.isChecked() ? 1 : 0);
        mSetting.setMallPush(mTransactionMall.isChecked() ? 1 : 0);
        mMsgWarn.setVisibility(mTake.isChecked() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
        super.onRefreshFail(response);
        // Redrawing from mSetting puts back a flip the server refused.
        showSetting();
    }

    @Override
    public void onError(String message, boolean showToast) {
        super.onError(message, showToast);
        showSetting();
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
        return R.layout.activity_push_and_msg;
    }
}
