/*
 * Edits a group chat's name and returns it by posting an UpdateGroupNameEB on EventBus, then
 * closes. It follows the same flow as the circle-name editor: the injected groupName seeds the
 * field, a clear action empties it, and toFinish validates before posting.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.eventbus.UpdateGroupNameEB;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class EditGroupNameActivity extends GfanBaseActivity {
    TextView tvFinish;
    EditText etGroupname;
    ImageView ivClearEditview;

    String groupName;

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        etGroupname.setText(groupName);
        // Uses the widget's own text length, so a null groupName, which setText shows as empty,
        // still gives cursor position 0.
        etGroupname.setSelection(etGroupname.getText().length());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_groupname;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    public void toClearEditText() {
        etGroupname.setText("");
        ivClearEditview.setVisibility(View.GONE);
    }

    /**
     * Empty trimmed input shows a toast. Otherwise the text must pass Utils.isPatternMatch with
     * argument 1 before the event is posted and the screen closes.
     */
    public void toFinish() {
        String s = etGroupname.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showToast(EditGroupNameActivity.this, "请输入群聊名称");
            return;
        }
        if (!Utils.isPatternMatch(EditGroupNameActivity.this, s, 1)) {
            return;
        }
        UpdateGroupNameEB updateGroupNameEB = new UpdateGroupNameEB(s);
        EventBus.getDefault().post(updateGroupNameEB);
        finish();
    }
}
