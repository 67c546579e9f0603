/*
 * Feedback screen: a tap on submit runs commit, which checks the trimmed text, shows a progress
 * dialog and hands a one-entry map to the presenter. onSuccessAdviseMsg then closes the dialog,
 * thanks the user and finishes; the other contract callbacks do nothing here.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.text.TextUtils;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.SettingLookBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.bean.VerUpdateBean;
import cn.net.vellazo.world.module.mine.mvp.SettingContacts;
import cn.net.vellazo.world.module.mine.mvp.SettingPresenter;
import cn.net.vellazo.world.utils.ToastUtil;

import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈: sends the text as "content" and closes once the server has taken it.
 */
public class SettingAdviseActivity extends GfanBaseActivity<SettingContacts.IView, SettingPresenter> implements SettingContacts.IView {

    EditText mContent;

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle("意见反馈");
        mContent = findViewById(R.id.set_advise_et_content);
        findViewById(R.id.set_advise_tv_commit).setOnClickListener(v -> commit());
    }

    void commit() {
        // Trimming makes whitespace-only input count as empty, so it is refused with a prompt and
        // no request is sent.
        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this, "请输入您的意见或建议~");
            return;
        }
        // The progress dialog stays up until onSuccessAdviseMsg dismisses it.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        mPresenter.setAdviseMsg(map);
    }

    @Override
    public void onSuccessAdviseMsg(BaseResponse t) {
        // Runs whenever the presenter reports success; the response body is not read.
        dismissDialog();
        ToastUtil.showToast(this, "感谢您的反馈~");
        finish();
    }

    @Override
    public void onSuccessSetting(BaseResponse t) {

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
        return R.layout.activity_setting_advise;
    }
}
