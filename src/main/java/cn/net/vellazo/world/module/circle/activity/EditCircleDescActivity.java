/*
 * Lets the user edit a circle's description of up to 100 characters. The result goes back as an
 * UpdateCircleBaseInfoEB posted on EventBus before the screen closes. initViews fills the editor
 * from the injected circleDesc. toFinish, wired to finishTV by the view binder, validates the text
 * and posts it.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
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

public class EditCircleDescActivity extends GfanBaseActivity {
    TextView finishTV;
    EditText contentET;
    TextView textHint;

    private int maxLength = 100;

    String circleDesc;

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        if (circleDesc != null) {
            // Longer incoming text is cut to 100 characters so it fits the length filter. The
            // counter shows what remains, e.g. a 30-character text shows "70字".
            if (circleDesc.length() > maxLength) {
                circleDesc = circleDesc.substring(0, maxLength);
            }
            textHint.setText((maxLength - circleDesc.length()) + "字");
            contentET.setText(circleDesc);
            contentET.setSelection(circleDesc.length());
        }
        setTitle("圈子简介");
        contentET.setHint("请输入圈子简介");
        maxLength = 100;

        // Caps typed or pasted input at maxLength characters.
        contentET.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_circle_desc;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    public void toFinish() {
        // The trimmed text is validated. If it is empty, the hint shows as a toast.
        // Utils.isPatternMatch with argument 5 can reject it, and then the method returns without
        // posting.
        String s = contentET.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showToast(this, contentET.getHint().toString());
            return;
        }
        if (!Utils.isPatternMatch(
                EditCircleDescActivity.this, s, 5)) {
            return;
        }
        UpdateCircleBaseInfoEB updateCircleBaseInfo = new UpdateCircleBaseInfoEB();
        updateCircleBaseInfo.setDescName(s);
        EventBus.getDefault().post(updateCircleBaseInfo);
        finish();
    }
}
