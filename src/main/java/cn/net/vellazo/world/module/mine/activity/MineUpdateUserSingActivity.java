package cn.net.vellazo.world.module.mine.activity;

import android.text.TextUtils;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.MineUserMessageInitBean;
import cn.net.vellazo.world.bean.ModifyUserInformationBean;
import cn.net.vellazo.world.bean.UpLoadPhotoAsAvatarBean;
import cn.net.vellazo.world.eventbus.UpdateUserSing;
import cn.net.vellazo.world.module.mine.mvp.MineUserMessageContacts;
import cn.net.vellazo.world.module.mine.mvp.MineUserMessagePresenter;
import cn.net.vellazo.world.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the signature: sends it as modifyName "sign"; on success the new sign goes out as an
 * UpdateUserSing (the profile page keeps it) and the page closes.
 */
public class MineUpdateUserSingActivity extends GfanBaseActivity<MineUserMessageContacts.IView, MineUserMessagePresenter>
        implements MineUserMessageContacts.IView {
    @Autowired
    String userSign;

    EditText mContent;

    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle("个性签名");
        mContent = findViewById(R.id.et_update_content);
        mContent.setHint("介绍一下自己吧~");
        mContent.setText(userSign);
        findViewById(R.id.tv_update_save).setOnClickListener(v -> save());
    }

    void save() {
        String sign = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(sign)) {
            ToastUtil.showToast(this, "签名不能为空~");
            return;
        }
        if (sign.equals(userSign)) {
            finish();
            return;
        }
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("afterModifyValue", sign);
        map.put("beforeModifyValue", userSign);
        map.put("modifyName", "sign");
        mPresenter.modifyUserInformation(map);
    }

    @Override
    public void onSuccessModifyUserInformation(BaseResponse<ModifyUserInformationBean> response) {
        dismissDialog();
        if (response.isSuccess()) {
            ToastUtil.showToast(this, "修改成功~");
            EventBus.getDefault().post(new UpdateUserSing(mContent.getText().toString().trim()));
            finish();
        } else {
            ToastUtil.showToast(this, response.getErrorMsg());
        }
    }

    @Override
    public void onSuccessUserMessageInit(BaseResponse<MineUserMessageInitBean> response) {

    }

    @Override
    public void onSuccessUpLoadPhotoAsAvatar(BaseResponse<UpLoadPhotoAsAvatarBean> response) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    protected MineUserMessagePresenter initPresenter() {
        return new MineUserMessagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_update_user_info;
    }
}
