/*
 * Edits one profile text field and saves it through
 * MineUserMessagePresenter.modifyUserInformation. The router injects the current value, initViews
 * shows it under the title and hint fields, and save sends the old value, the new value and
 * modifyName. A successful response posts whatever changed builds and closes the page. A subclass
 * swaps the four text fields in an instance initializer and overrides before and changed, so the
 * whole flow stays here; the other contract callbacks are empty.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.text.TextUtils;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.MineUserMessageInitBean;
import cn.net.vellazo.world.bean.ModifyUserInformationBean;
import cn.net.vellazo.world.bean.UpLoadPhotoAsAvatarBean;
import cn.net.vellazo.world.eventbus.MineUserNameEventBus;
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
 * Edits the nickname: sends it as modifyName "nickName"; on success the new name goes out as a
 * MineUserNameEventBus (profile and personal centre show it) and the page closes. The signature page
 * (MineUpdateUserSingActivity) is this page with its own field.
 */
public class MineUpdateUserNameActivity extends GfanBaseActivity<MineUserMessageContacts.IView, MineUserMessagePresenter>
        implements MineUserMessageContacts.IView {
    @Autowired
    String nickName;
    /**
     * Not final so a subclass instance initializer can replace them; that runs in the constructor,
     * before initViews reads them.
     */
    String title = "修改昵称", hint = "请输入昵称", modifyName = "nickName", emptyTip = "昵称不能为空~";

    EditText mContent;

    /**
     * The value before editing; it fills the field and is also sent as beforeModifyValue.
     */
    String before() {
        return nickName;
    }

    /**
     * Builds the EventBus event that is posted after a successful save.
     */
    Object changed(String value) {
        return new MineUserNameEventBus(value);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must happen before before() fills the field below; otherwise the field would
        // start from an uninjected value.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle(title);
        mContent = findViewById(R.id.et_update_content);
        mContent.setHint(hint);
        mContent.setText(before());
        findViewById(R.id.tv_update_save).setOnClickListener(v -> save());
    }

    void save() {
        // Trimmed first, so input of only spaces counts as empty and shows emptyTip.
        String name = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, emptyTip);
            return;
        }
        // No change means no request: with a stored "Tom", typing " Tom " trims to "Tom" and the
        // page just closes.
        if (name.equals(before())) {
            finish();
            return;
        }
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("afterModifyValue", name);
        map.put("beforeModifyValue", before());
        map.put("modifyName", modifyName);
        mPresenter.modifyUserInformation(map);
    }

    @Override
    public void onSuccessModifyUserInformation(BaseResponse<ModifyUserInformationBean> response) {
        dismissDialog();
        if (response.isSuccess()) {
            ToastUtil.showToast(this, "修改成功~");
            // The posted value is the trimmed field text at the moment the response arrives.
            EventBus.getDefault().post(changed(mContent.getText().toString().trim()));
            finish();
        } else {
            // On a refused change the page stays open with the server's message, so the user can
            // edit and try again.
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
