/*
 * Screen for editing a title (role) name, filled in from the "roleName" route extra with the
 * cursor placed at its end. The clear icon empties the input and hides itself. toFinish turns away
 * blank input, then lets Utils.isPatternMatch decide whether the text is accepted. Accepted text
 * is posted as an UpdateRolenameEB on the default EventBus before the screen closes.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.eventbus.UpdateRolenameEB;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class EditRoleNameActivity extends GfanBaseActivity {

    @BindView(R.id.roleNameET)
    EditText roleNameET;
    @BindView(R.id.clearEditTextIV)
    ImageView clearEditTextIV;
    @BindView(R.id.finishTV)
    TextView finishTV;
    @Autowired(name = "roleName")
    String roleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_rolename;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // roleName is filled from the intent by the inject call above, so that call must come
        // first.
        roleNameET.setText(roleName);
        roleNameET.setSelection(roleName.length());
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @OnClick(R.id.clearEditTextIV)
    public void toClearEditText() {
        roleNameET.setText("");
        // Nothing in this class shows the icon again once it is hidden here.
        clearEditTextIV.setVisibility(View.GONE);
    }

    @OnClick(R.id.finishTV)
    public void toFinish() {
        String content = roleNameET.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this,"请输入头衔名称");
            return;
        }

        // When Utils.isPatternMatch returns false, the screen stays open and nothing is posted.
        if(!Utils.isPatternMatch(this, content, 1)){
            return;
        }

        UpdateRolenameEB updateRolenameEB = new UpdateRolenameEB(content);
        EventBus.getDefault().post(updateRolenameEB);
        finish();
    }
}
