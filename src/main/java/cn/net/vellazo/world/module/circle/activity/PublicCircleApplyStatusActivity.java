/*
 * Shows the result of a public-circle application, choosing its icon, texts and bottom button from
 * the injected status string "0", "1" or "2". initViews injects the extras first and then fills
 * the views, and onViewClicked uses the same status to either close the screen or open the
 * feedback flow with the feedback and circle ids.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

// 公开圈子申请状态
public class PublicCircleApplyStatusActivity extends GfanBaseActivity {

    NavView navTitle;
    @BindView(R.id.stateIcon)
    ImageView stateIcon;
    @BindView(R.id.stateValue)
    TextView stateValue;
    @BindView(R.id.stateDescTop)
    TextView stateDescTop;
    @BindView(R.id.stateDescCenter)
    TextView stateDescCenter;
    @BindView(R.id.stateDescBottom)
    TextView stateDescBottom;
    @BindView(R.id.tvNext)
    TextView tvNext;

    @Autowired
    String status;//状态

    @Autowired
    int feedbackId;//反馈id

    @Autowired
    int circleId;

    /**
     * This screen sends no requests, so it creates no presenter.
     */
    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_circle_apply_state;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before status is read below, otherwise status is still null.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();

        // Any other status, including null, matches no branch and leaves the layout's default
        // views.
        if (TextUtils.equals(status, "0")) {
            stateIcon.setImageResource(R.drawable.public_circle_apply_state_ok);
            stateValue.setVisibility(View.GONE);
            stateDescTop.setText("正在快马加鞭地审核您的申请");
            stateDescCenter.setText("请耐心等待......");
            stateDescBottom.setVisibility(View.INVISIBLE);
            tvNext.setText("返回首页");
        } else if (TextUtils.equals(status, "1")) {
            stateIcon.setImageResource(R.drawable.public_circle_apply_state_ok);
            stateValue.setVisibility(View.VISIBLE);
            stateValue.setText("申请通过！");
            stateDescTop.setText("恭喜您已经成为公开圈子圈主");
            stateDescCenter.setText("登录www.portal.example");
            stateDescBottom.setText("查看圈主更多功能");
            tvNext.setText("返回首页");
        } else if (TextUtils.equals(status, "2")) {
            // This branch sets only these views, so stateValue's visibility and the centre and
            // bottom lines keep their layout values.
            stateIcon.setImageResource(R.drawable.public_circle_apply_state_notok);
            stateValue.setText("申请失败");
            stateValue.setTextColor(getResources().getColor(R.color.gfan_color_f86a6a));
            stateDescTop.setText("很遗憾!您提交的申请未能通过审核。");
            tvNext.setText("我要反馈");
        }
    }

    /**
     * Statuses "0" and "1" just close the screen, "2" opens the application page in feedback mode
     * with both ids, and any other value does nothing.
     */
    @OnClick(R.id.tvNext)
    public void onViewClicked() {
        if (TextUtils.equals(status, "0")) {
            finish();
        } else if (TextUtils.equals(status, "1")) {
            finish();
        } else if (TextUtils.equals(status, "2")) {
            RouterUtils.getInstance().gotoPublicCircleApplyPage(2, feedbackId, circleId);
        }

    }
}
