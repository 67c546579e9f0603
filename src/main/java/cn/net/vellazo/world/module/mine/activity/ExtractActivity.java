/*
 * Withdrawal screen. It loads the diamond balance and the available withdrawal packages from the
 * presenter, and shows the packages in two three-column grids: activity packages and normal
 * packages. Tapping a package toggles it and unchecks every other item in both grids, so at most
 * one package is selected. The tap records that package's id, transfer status, convert mark, jewel
 * count and money text, and enables the withdraw button only when the package is checked and its
 * transferStatus is 1. Pressing the button sends packageId to the presenter. On success the screen
 * logs an analytics event and shows a popup; confirming the popup posts WithdrawMessageEvent and
 * closes the activity.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.DiamondsDataBean;
import cn.net.vellazo.world.bean.ExtractDataBean;
import cn.net.vellazo.world.eventbus.WithdrawMessageEvent;
import cn.net.vellazo.world.module.mine.adapter.ExtractRvCommonAdaper;
import cn.net.vellazo.world.module.mine.adapter.ExtractRvMovableAdapter;
import cn.net.vellazo.world.module.mine.mvp.ExtractContacts;
import cn.net.vellazo.world.module.mine.mvp.ExtractPresenter;
import cn.net.vellazo.world.module.post.pop.GB2DiamondPopupWindow;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.header.NavView;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现界面
 */
public class ExtractActivity extends GfanBaseActivity<ExtractContacts.IView, ExtractPresenter> implements ExtractContacts.IView {
    @BindView(R.id.nav_view)
    NavView navView;
    @BindView(R.id.tv_diamonds)
    TextView tvDiamonds;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_withdraw_rule_text)
    TextView tvWithdrawRuleText;
    @BindView(R.id.tv_withdraw_wechat)
    TextView tvWithdrawWechat;
    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.rv_movable)
    RecyclerView rvMovable;
    @BindView(R.id.rl_diamond)
    RelativeLayout lDiamond;
    @BindView(R.id.iv_diamond_bg)
    ImageView ivDiamondBg;
    @BindView(R.id.tv_extract_rule)
    TextView tvExtractRule;
    @BindView(R.id.ll_extract_rule)
    LinearLayout llExtractRule;
    ExtractRvMovableAdapter mMovableAdapter;
    ExtractRvCommonAdaper mRvCommonAdaper;
    GB2DiamondPopupWindow draftPop;
    /**
     * Id sent as "packageId" on withdrawal; reset to 0 when the selected package is unchecked.
     */
    private int packageId = 0;
    /**
     * These fields describe the last tapped package. The button state, the analytics call in
     * onSuccessGetWithDraw and the popup text in withdrawMoneyDialog all read them.
     */
    private int transferStatus;
    private String withdrawType;
    private int jewel;
    private String moneyString;
    private int covermark;

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;

        mPresenter.getDiamondData();
        navView.getLeftIV().setOnClickListener(v -> finish());
        navView.getRightTv().setVisibility(View.VISIBLE);
        navView.getRightTv().setText("提现记录");
        navView.getRightTv().setTextSize(16.0f);
        navView.getRightTv().setOnClickListener(v -> {
            RouterUtils.getInstance().launchWithdrawRecord();
        });
        //获取提现规则
        mPresenter.getWithDrawPackage();
        GlideUtils.loadAssetsToImageView(mContext, ivDiamondBg, R.drawable.task_list_diamond);

        // Two separate managers are needed, because a LayoutManager cannot be attached to more
        // than one RecyclerView at a time.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        GridLayoutManager gridLayoutManagers = new GridLayoutManager(mContext, 3);
        mRvCommonAdaper = new ExtractRvCommonAdaper(R.layout.extract_rv_movable_item_layout);
        rvCommon.setLayoutManager(gridLayoutManager);
        rvCommon.setAdapter(mRvCommonAdaper);


        // Adds a 3px gap on the left and bottom of each cell, except that positions in the first
        // column (0, 3, 6 and so on) get no left gap. It is applied only to the activity grid.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = 3;
                outRect.bottom = 3;
                //第一列左边不需要间距
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0;
                }
            }
        };
        rvMovable.addItemDecoration(itemDecoration);
        rvMovable.setTag(itemDecoration);

        mMovableAdapter = new ExtractRvMovableAdapter(R.layout.extract_rv_movable_item_layout);
        rvMovable.setLayoutManager(gridLayoutManagers);
        rvMovable.setAdapter(mMovableAdapter);
        rvMovable.setTag(itemDecoration);
        mMovableAdapter.setmItemClickListener(new ExtractRvMovableAdapter.ItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Reads every value from the tapped activity package before toggling it, so
                // withdrawType, jewel and moneyString keep this package's values even when the tap
                // unchecks it.
                ExtractDataBean.ActivityWithdrawalBean activityWithdrawalBean = mMovableAdapter.getData().get(position);
                transferStatus = mMovableAdapter.getData().get(position).getTransferStatus();
                covermark = mMovableAdapter.getData().get(position).getConvertMark();
                packageId = mMovableAdapter.getData().get(position).getPackageId();
                String desp = mMovableAdapter.getData().get(position).getDesp();
                withdrawType = "activity";
                jewel = mMovableAdapter.getData().get(position).getJewel();
                moneyString = mMovableAdapter.getData().get(position).getMoneyString();
                // Tapping an already checked item unchecks it and sets packageId back to 0, so a
                // later withdrawal would send no package.
                if (activityWithdrawalBean.isChecked()) {
                    activityWithdrawalBean.setChecked(false);
                    packageId = 0;
                } else {
                    activityWithdrawalBean.setChecked(true);
                }

                List<ExtractDataBean.ActivityWithdrawalBean> mList = mMovableAdapter.getData();
                // Clears every other item in this grid and all items in the normal grid, which
                // keeps the selection single across both lists before both adapters redraw.
                for (int i = 0; i < mList.size(); i++) {
                    if (i != position) {
                        mList.get(i).setChecked(false);
                    }
                }
                List<ExtractDataBean.NormalWithdrawalBean> mData = mRvCommonAdaper.getData();
                for (ExtractDataBean.NormalWithdrawalBean datum : mData) {
                    datum.setChecked(false);
                }
                mRvCommonAdaper.notifyDataSetChanged();
                mMovableAdapter.notifyDataSetChanged();

                // Example: a package with transferStatus 1 that was just checked enables the
                // button; a second tap unchecks it and disables the button again.
                if (transferStatus == 1 && activityWithdrawalBean.isChecked()) {
                    tvWithdrawWechat.setEnabled(true);
                } else {
                    tvWithdrawWechat.setEnabled(false);
                }
                int convertMark = mMovableAdapter.getData().get(position).getConvertMark();
                // Only convert marks 1 and 2 show the package's description, rendered as HTML, in
                // the rule panel; any other mark hides the panel.
                if (convertMark == 1 || convertMark == 2) {
                    llExtractRule.setVisibility(View.VISIBLE);
                    tvExtractRule.setText(Html.fromHtml(desp));
                } else {
                    llExtractRule.setVisibility(View.GONE);
                }
            }
        });

        mRvCommonAdaper.setmItemClickListener(new ExtractRvCommonAdaper.ItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Mirrors the activity-grid listener: it toggles the tapped normal package and
                // clears every other item in both grids. The recorded values are read after the
                // redraw, and packageId is set only when the item ended up checked.
                ExtractDataBean.NormalWithdrawalBean normalWithdrawalBean = mRvCommonAdaper.getData().get(position);
                if (normalWithdrawalBean.isChecked()) {
                    normalWithdrawalBean.setChecked(false);
                } else {
                    normalWithdrawalBean.setChecked(true);
                }

                List<ExtractDataBean.ActivityWithdrawalBean> mList = mMovableAdapter.getData();
                List<ExtractDataBean.NormalWithdrawalBean> mData = mRvCommonAdaper.getData();
                for (int i = 0; i < mData.size(); i++) {
                    if (i != position) {
                        mData.get(i).setChecked(false);
                    }
                }
                for (ExtractDataBean.ActivityWithdrawalBean activityWithdrawalBean : mList) {
                    activityWithdrawalBean.setChecked(false);
                }
                mMovableAdapter.notifyDataSetChanged();
                mRvCommonAdaper.notifyDataSetChanged();


                transferStatus = mRvCommonAdaper.getData().get(position).getTransferStatus();
                covermark = mRvCommonAdaper.getData().get(position).getConvertMark();
                // Unchecking gives 0, the same "no package" value the activity grid uses.
                packageId = normalWithdrawalBean.isChecked() ? mRvCommonAdaper.getData().get(position).getPackageId() : 0;
                withdrawType = "common";
                jewel = mRvCommonAdaper.getData().get(position).getJewel();
                moneyString = mRvCommonAdaper.getData().get(position).getMoneyString();
                String desp = mRvCommonAdaper.getData().get(position).getDesp();

                if (transferStatus == 1 && normalWithdrawalBean.isChecked()) {
                    tvWithdrawWechat.setEnabled(true);
                } else {
                    tvWithdrawWechat.setEnabled(false);
                }
                int convertMark = mRvCommonAdaper.getData().get(position).getConvertMark();
                if (convertMark == 1 || convertMark == 2) {
                    llExtractRule.setVisibility(View.VISIBLE);
                    tvExtractRule.setText(Html.fromHtml(desp));
                } else {
                    llExtractRule.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected ExtractPresenter initPresenter() {
        return new ExtractPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract;
    }

    @Override
    public void onSuccessGetDiamondData(BaseResponse<DiamondsDataBean> response) {
        // When the result is null, the balance and money labels keep their layout text.
        if (response.getResult() != null) {
            tvDiamonds.setText(String.valueOf(response.getResult().getJewel()));
            tvMoney.setText(" = ¥" + response.getResult().getMoney());
        }
    }

    @Override
    public void onFailGetDiamondData(BaseResponse<DiamondsDataBean> response) {

    }

    @Override
    public void onSuccessGetWithDraw(BaseResponse response) {
        // Reports the money text, the list type and the jewel count of the last tapped package,
        // then shows the success popup.
        AnalysysManager.trackWithdraw(moneyString, withdrawType, jewel);
        withdrawMoneyDialog();
        dismissDialog();
    }

    @Override
    public void onFailGetWithDraw(BaseResponse response) {
        dismissDialog();
        // The error text comes from the response status reason.
        ToastUtil.showToast(ExtractActivity.this, response.getStatus().getStatusReason());
    }

    @Override
    public void onSuccessGetWithDrawPackage(BaseResponse<ExtractDataBean> response) {
        // Each grid is replaced only when its new list is non-empty; otherwise it keeps its
        // current items, and a null result changes nothing.
        if (response.getResult() != null) {
            ExtractDataBean extractDataBean = response.getResult();
            tvWithdrawRuleText.setText(extractDataBean.getWithdrawalDesp());
            //设置两个adapter的数据
            if (Utils.checkListNotNull(extractDataBean.getActivityWithdrawal())) {
                mMovableAdapter.setNewData(extractDataBean.getActivityWithdrawal());
            }
            if (Utils.checkListNotNull(extractDataBean.getNormalWithdrawal())) {
                mRvCommonAdaper.setNewData(extractDataBean.getNormalWithdrawal());
            }
        }
    }

    @Override
    public void onFailGetWithDrawPackage(BaseResponse<ExtractDataBean> response) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshError(String msg) {

    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    /**
     * The withdraw path shows a loading dialog that onSuccessGetWithDraw or onFailGetWithDraw
     * later dismisses. The rule path opens a web page titled "提现说明".
     */
    @OnClick({R.id.tv_withdraw_wechat, R.id.withdraw_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw_wechat:
                //立即提现
                showDialog();
                Map<String, Object> params = new HashMap<>();
                params.put("packageId", packageId);
                mPresenter.getWithDraw(params);
                break;
            case R.id.withdraw_rule:
                // 提现说明
                RouterUtils.getInstance().launchWebView("提现说明",
                        "https://web.example/JF_activity/jf_web_2019_agreement/cash_withdrawal_desc.html");
                break;
        }
    }

    //提现申请提示框
    private void withdrawMoneyDialog() {
        if (draftPop == null) {
            draftPop = new GB2DiamondPopupWindow(mContext);
        }
        if (!draftPop.isShowing()) {
            draftPop.showAtLocation(lDiamond, Gravity.CENTER, 0, 0);
            draftPop.setmTitleTv("提现申请成功");
            // Convert marks 1 or 2 set the content to "1"; any other mark shows the "expected
            // within 24 hours" text.
            if (covermark == 1 || covermark == 2) {
                draftPop.setmContentTv("1");
            } else {
                draftPop.setmContentTv("预计24小时内到账");
            }
            // Both buttons close the popup and drop the reference, so the next call builds a fresh
            // popup. Only sure broadcasts the withdrawal event and finishes the screen.
            draftPop.setClickListener(new BasePopWindow.ClickListener() {
                @Override
                public void cancle() {
                    Utils.closeDialog(draftPop);
                    draftPop = null;
                }

                @Override
                public void sure() {
                    Utils.closeDialog(draftPop);
                    draftPop = null;
                    //发送提现成功事件
                    EventBus.getDefault().post(new WithdrawMessageEvent());
                    mContext.finish();
                }
            });
        } else {
            Utils.closeDialog(draftPop);
        }
    }
}
