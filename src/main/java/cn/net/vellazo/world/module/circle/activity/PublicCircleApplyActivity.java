/*
 * Loads a circle's public-application info by circle id and shows four pass/fail checks: members
 * over 100, posts over 1000, no report flag, and a status of "1". onCreate registers for EventBus
 * events, initViews injects circleId and then calls getData, and the presenter answers through
 * onPublicInfoSuccess. The protocol checkbox can be ticked only when all four checks pass, and
 * ticking it enables the next-step button. A real-name event triggers a fresh request, and a
 * finish event closes the screen.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.PublicCircleReplyBean;
import cn.net.vellazo.world.eventbus.FinishPublicCircleApply;
import cn.net.vellazo.world.eventbus.RealnameVerifyEB;
import cn.net.vellazo.world.module.circle.mvp.PublicCircleApplyContacts;
import cn.net.vellazo.world.module.circle.mvp.PublicCircleApplyPresenter;
import cn.net.vellazo.world.utils.RouterUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 公开圈子申请页
public class PublicCircleApplyActivity extends GfanBaseActivity<PublicCircleApplyContacts.IView, PublicCircleApplyPresenter> implements PublicCircleApplyContacts.IView {

    @BindView(R.id.ic_id_info)
    ImageView icIdInfo;//身份证信息icon
    @BindView(R.id.tv_id_info)
    TextView tvIdInfo;//身份证信息
    @BindView(R.id.ic_member_count)
    ImageView icMemberCount;//用户数icon
    @BindView(R.id.tv_member_count)
    TextView tvMemberCount;//用户数

    @BindView(R.id.ic_publish_count)
    ImageView icPublishCount;//发帖数icon
    @BindView(R.id.tv_publish_count)
    TextView tvPublishCount;//发帖数

    @BindView(R.id.ic_report)
    ImageView icReport;
    @BindView(R.id.tv_report)
    TextView tvReport;

    @BindView(R.id.id_circle_checkbox_protocol)
    CheckBox idCircleCheckboxProtocol;

    @BindView(R.id.circle_create_commit_portocol)
    TextView circleCreateCommitPortocol;

    @BindView(R.id.nextStepTV)
    TextView tvNestStep;

    @BindView(R.id.rl_id_info)
    RelativeLayout rlIdInfo;


    /**
     * Empty until the first successful response, so tapping the protocol link before that passes
     * an empty string.
     */
    private String protocalUrl = "";
    /**
     * True only when the latest response meets all four conditions.
     */
    private boolean mFourCondition;
    /**
     * Filled by the ARouter injector, which needs the field to be non-private; it stays 0 if the
     * intent has no "circleId".
     */
    @Autowired
    int circleId;


    /**
     * Called from initViews and again after each real-name verification event, so the checks
     * refresh after verification.
     */
    @Override
    public void getData() {
        super.getData();
        Map<String, Object> params = new HashMap<>();
        params.put("id", circleId);
        mPresenter.getPublicInfo(params);
    }

    @Override
    public void onPublicInfoSuccess(PublicCircleReplyBean publicCircleReplyBean) {
        // A null response leaves every view exactly as it was.
        if (publicCircleReplyBean != null) {
            protocalUrl = publicCircleReplyBean.getPublicCircleAgreement();
            int leaguerNumber = publicCircleReplyBean.getLeaguerNumber();

            int threadNumber = publicCircleReplyBean.getThreadNumber();

            boolean isReport = publicCircleReplyBean.isIsReport();
            String status = publicCircleReplyBean.getStatus();
            // Strictly greater, so exactly 100 members shows not reached.
            if (leaguerNumber>100){
                icMemberCount.setImageResource(R.drawable.public_circle_apply_agree);
                tvMemberCount.setText("已达标");
            }else {
                icMemberCount.setImageResource(R.drawable.public_circle_apply_fail);
                tvMemberCount.setText("未达标");
            }


            // Strictly greater, so exactly 1000 posts fails.
            if (threadNumber>1000){
                icPublishCount.setImageResource(R.drawable.public_circle_apply_agree);
                tvPublishCount.setText("已达标");
            }else {
                icPublishCount.setImageResource(R.drawable.public_circle_apply_fail);
                tvPublishCount.setText("未达标");
            }


            // The report flag is inverted: true means the check fails.
            if (isReport){
                icReport.setImageResource(R.drawable.public_circle_apply_fail);
                tvReport.setText("未达标");
            }else {
                icReport.setImageResource(R.drawable.public_circle_apply_agree);
                tvReport.setText("已达标");
            }


            // TextUtils.equals is null-safe, so a null status falls through to the final branch
            // and shows the tap-to-verify state.
            if (TextUtils.equals(status,"0")){
                icIdInfo.setImageResource(R.drawable.public_circle_apply_ing);
                tvIdInfo.setText("认证中");
                rlIdInfo.setClickable(false);
            }else if (TextUtils.equals(status,"1")){
                icIdInfo.setImageResource(R.drawable.public_circle_apply_agree);
                tvIdInfo.setText("认证成功");
                rlIdInfo.setClickable(false);
            }else if (TextUtils.equals(status,"2")){
                icIdInfo.setImageResource(R.drawable.public_circle_apply_fail);
                tvIdInfo.setText("认证失败");
                // Only the failed state and the final branch make the row tappable; both open
                // real-name verification, whose completion event calls getData again.
                rlIdInfo.setClickable(true);
                rlIdInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RouterUtils.getInstance().gotoRealnameVerify();
                    }
                });
            }else {
                icIdInfo.setImageResource(R.drawable.public_circle_apply_fail);
                tvIdInfo.setText("点击认证");
                rlIdInfo.setClickable(true);
                rlIdInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RouterUtils.getInstance().gotoRealnameVerify();
                    }
                });
            }
            // For example, 150 members, 1200 posts, no report and status "1" give true, while the
            // same figures with status "0" give false.
            if (leaguerNumber>100 && threadNumber>1000 && !isReport &&TextUtils.equals(status,"1")){
                mFourCondition = true;
                // This sets only the text colour; the button's enabled state is changed by the
                // checkbox listener below.
                tvNestStep.setTextColor(Color.WHITE);
            }else {
                mFourCondition = false;
                tvNestStep.setTextColor(Color.parseColor("#11cece"));
            }


            // The checkbox is enabled only while the latest response meets all four conditions.
            idCircleCheckboxProtocol.setEnabled(mFourCondition);

            // A new listener replaces the old one on each response; ticking turns the button white
            // and enables it, and unticking turns it teal and disables it.
            idCircleCheckboxProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        tvNestStep.setTextColor(Color.WHITE);
                        tvNestStep.setEnabled(true);
                    } else {
                        tvNestStep.setTextColor(Color.parseColor("#11cece"));
                        tvNestStep.setEnabled(false);
                    }
                }
            });
        }
    }

    @Override
    public void onPublicInfoFailure(String msg) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    protected PublicCircleApplyPresenter initPresenter() {
        return new PublicCircleApplyPresenter(this);
    }

    @OnClick(R.id.circle_create_commit_portocol)
    public void toShowPortocol() {
        // Uses whatever agreement URL the last response supplied.
        RouterUtils.getInstance().intentPage(protocalUrl);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_circle_apply;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must come before getData, otherwise the request is sent with circleId still 0.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        getData();
    }


    /**
     * Passes this circle's id; the status screen calls the same method with 2 and a feedback id.
     */
    @OnClick(R.id.nextStepTV)
    void clickNext() {
        RouterUtils.getInstance().gotoPublicCircleApplyPage(1, 0, circleId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events reach this screen only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so getData and the view updates it causes run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RealnameVerifyEB realnameVerify) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishPublicCircleApply finishPublicCircleApply) {
        finish();
    }
}
