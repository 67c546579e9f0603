/*
 * Lets the user edit a circle's notice and submit it. The text box starts with the injected
 * notice, and toIssue sends the trimmed text with the circle id to the presenter. The presenter's
 * outcome calls onOkCommitNotice or onNotOkCommitNotice. On success it posts a NoticeEB carrying
 * the new text and an OnChangeCircleTopInfoEvent on the default EventBus, then closes.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.text.TextUtils;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.eventbus.NoticeEB;
import cn.net.vellazo.world.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.world.module.circle.mvp.CircleNoticeEditContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleNoticeEditPresenter;
import cn.net.vellazo.world.utils.ToastUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CircleNoticeEditActivity extends GfanBaseActivity<CircleNoticeEditContacts.IView, CircleNoticeEditPresenter> implements CircleNoticeEditContacts.IView {

    EditText mIntroduce;

    int circleId;

    String notice;

    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        enableSliding = true;

        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        mIntroduce.setText(notice);
        // Puts the cursor after the prefilled text; for an empty or null notice the length is 0,
        // which is still a valid position.
        mIntroduce.setSelection(mIntroduce.getText().length());
    }


    /**
     * 提交
     */
    void toIssue() {
        // The trimmed text replaces the field before the check, so whitespace-only input counts as
        // empty and a successful post carries exactly what was sent.
        notice = mIntroduce.getText().toString().trim();

        if (TextUtils.isEmpty(notice)) {
            ToastUtil.showToast(this, "请输入公告");
        } else {
            showDialog();
            Map<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(circleId));
            map.put("notice", notice);
            mPresenter.onNoticeEditIssue(map);
        }
    }


    @Override
    protected CircleNoticeEditPresenter initPresenter() {
        return new CircleNoticeEditPresenter(this);
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
    }

    @Override
    public void onOkCommitNotice() {
        // Closes the dialog opened in toIssue before the toast and events.
        dismissDialog();
        ToastUtil.showToast(this, "发布成功");
        EventBus.getDefault().post(new NoticeEB(notice));
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        finish();
    }

    @Override
    public void onNotOkCommitNotice(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, "发布失败：" + msg);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_notice_edit;
    }
}
