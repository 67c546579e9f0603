/*
 * Edits a circle's name and returns it by posting an UpdateCircleBaseInfoEB, with the name set, on
 * EventBus, then closes. The injected circleName seeds the editor, a clear button empties it, and
 * toFinish validates the text before posting.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.eventbus.UpdateCircleBaseInfoEB;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class EditCircleNameActivity extends GfanBaseActivity {
    TextView finishTV;
    EditText circleNameET;
    ImageView clearEditTextIV;

    String circleName;

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        circleNameET.setText(circleName);
        // Puts the cursor at the end of the text; circleName must be non-null here.
        circleNameET.setSelection(circleName.length());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_circlename;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    /**
     * Empties the field and hides the clear icon in one step.
     */
    public void toClearEditText() {
        circleNameET.setText("");
        clearEditTextIV.setVisibility(View.GONE);
    }

    public void toFinish() {
        // Empty trimmed input shows a toast. The method also returns without posting when
        // Utils.isPatternMatch with argument 1 fails.
        String s = circleNameET.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showToast(this, "请输入圈子名称");
            return;
        }
        if (!Utils.isPatternMatch(EditCircleNameActivity.this, s, 1)) {
            return;
        }
        UpdateCircleBaseInfoEB updateCircleBaseInfo = new UpdateCircleBaseInfoEB();
        updateCircleBaseInfo.setCircleName(s);
        EventBus.getDefault().post(updateCircleBaseInfo);
        finish();
    }
}
