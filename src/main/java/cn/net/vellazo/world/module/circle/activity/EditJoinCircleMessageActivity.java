/*
 * Screen for editing the review message sent with a request to join a circle, filled in from the
 * "message" route extra. initViews injects that extra, cuts it to 140 characters, shows it with
 * the count of characters left, and limits further typing to 140. toFinish turns away blank input
 * with a toast. Otherwise it posts the trimmed text as an UpdateJoinNoticeEB on the default
 * EventBus and closes, so the text reaches whichever subscriber handles that event.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.eventbus.UpdateJoinNoticeEB;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 *  申请加入的审核文案
 */
public class EditJoinCircleMessageActivity extends GfanBaseActivity {

    @BindView(R.id.contentET)
    EditText contentET;
    @BindView(R.id.textHint)
    TextView textHint;
    @BindView(R.id.finishTV)
    TextView finishTV;
    @Autowired(name = "message")
    String message;
    private int maxLength = 140;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_joincircle_message;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must run before message is read below, because this call is what fills message from the
        // intent.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        if (message != null) {
            // Example: a 150-character message keeps its first 140 characters, so the counter
            // below shows "0字".
            if (message.length() > maxLength) {
                message = message.substring(0, maxLength);
            }
            contentET.setText(message);
            contentET.setSelection(message.length());
            // Characters left: a 100-character message gives 140 - 100 = 40, shown as "40字".
            textHint.setText((maxLength-message.length()) + "字");
        }

        contentET.setHint("请输入审核信息");
        setTitle("审核信息");
        maxLength = 140;
        contentET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @OnClick(R.id.finishTV)
    public void toFinish() {
        String content = contentET.getText().toString().trim();
        // Input made only of whitespace trims to empty and is turned away here, with the hint text
        // reused as the toast message.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this,contentET.getHint().toString());
            return;
        }
        UpdateJoinNoticeEB updateJoinNoticeEB = new UpdateJoinNoticeEB(content);
        // The trimmed text is handed over only through this event; the activity returns no result
        // of its own.
        EventBus.getDefault().post(updateJoinNoticeEB);
        finish();
    }
}
