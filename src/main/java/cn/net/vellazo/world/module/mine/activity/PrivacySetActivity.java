/*
 * Shows one switch for private messages from strangers and saves each flip at once through
 * SettingPresenter.setSettingData. mReceiveStrangeMsg holds the last confirmed value: the router
 * injects it, onSuccessSetting updates it, and showState redraws the switch from it after
 * onRefreshFail or onError. That is how a change the server did not take gets put back. The other
 * settings callbacks of the contract are empty.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.widget.Switch;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.SettingLookBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.bean.VerUpdateBean;
import cn.net.vellazo.world.module.mine.mvp.SettingContacts;
import cn.net.vellazo.world.module.mine.mvp.SettingPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Privacy settings: whether strangers may send private messages (receiveStrangeMsg 1 yes, 0 no).
 * The value shown comes from the settings page; a failed save puts the switch back.
 */
public class PrivacySetActivity extends GfanBaseActivity<SettingContacts.IView, SettingPresenter> implements SettingContacts.IView {
    @Autowired
    int mReceiveStrangeMsg;

    Switch mStrangeMsg;

    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle("隐私设置");
        mStrangeMsg = findViewById(R.id.set_privacy_strange_msg_switch);
        showState();
    }

    private void showState() {
        // The listener is removed before setChecked, so redrawing after a failure sends no second
        // request. If turning the switch on fails while the value is still 0, it simply goes back
        // to off.
        mStrangeMsg.setOnCheckedChangeListener(null);
        // Only 1 shows as on; any other value shows as off.
        mStrangeMsg.setChecked(mReceiveStrangeMsg == 1);
        mStrangeMsg.setOnCheckedChangeListener((button, checked) -> {
            showDialog();
            Map<String, String> map = new HashMap<>();
            map.put("receiveStrangeMsg", checked ? "1" : "0");
            mPresenter.setSettingData(map);
        });
    }

    @Override
    public void onSuccessSetting(BaseResponse t) {
        dismissDialog();
        // The confirmed value is read from the switch, not from the response.
        mReceiveStrangeMsg = mStrangeMsg.isChecked() ? 1 : 0;
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
        super.onRefreshFail(response);
        showState();
    }

    @Override
    public void onError(String message, boolean showToast) {
        super.onError(message, showToast);
        showState();
    }

    @Override
    public void onSuccessAdviseMsg(BaseResponse t) {

    }

    @Override
    public void onSuccessLookSetting(BaseResponse<SettingLookBean> t) {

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
        return R.layout.activity_privacy_set;
    }
}
