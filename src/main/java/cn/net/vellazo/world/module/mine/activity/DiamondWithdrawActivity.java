/*
 * Runs the diamond cash-withdrawal screen. initViews asks the presenter for the balance, and
 * onSuccessGetDiamondData stores the cash amount, truncated to whole units, in mNewMoney. A
 * TextWatcher checks every edit of the amount field against mNewMoney and enables the withdraw
 * button only for values from 1 to that cap. Tapping withdraw shows a loading dialog and sends the
 * typed text to the presenter. On success a popup appears whose confirm button posts a
 * WithdrawMessageEvent and finishes the activity; on failure the loading dialog closes and the
 * server's reason is shown in a toast.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.DiamondsDataBean;
import cn.net.vellazo.world.bean.JewelRankingBean;
import cn.net.vellazo.world.bean.RecentIncomesBean;
import cn.net.vellazo.world.bean.UserGBDataBean;
import cn.net.vellazo.world.eventbus.WithdrawMessageEvent;
import cn.net.vellazo.world.module.mine.mvp.DiamondWithdrawContacts;
import cn.net.vellazo.world.module.mine.mvp.DiamondWithdrawPresenter;
import cn.net.vellazo.world.module.post.pop.GB2DiamondPopupWindow;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DiamondWithdrawActivity extends GfanBaseActivity<DiamondWithdrawContacts.IView, DiamondWithdrawPresenter>
        implements DiamondWithdrawContacts.IView {
    /**
     * Bound by DiamondWithdrawActivity_ViewBinding; the fields are package-private so that class
     * can assign them.
     */
    TextView         tvDiamonds;
    TextView         tvWithdrawWechat;
    TextView         tvMoney;
    EditText         etWithdrawMoney;
    LinearLayout lDiamond;
    ImageView        ivDiamondBg;
    /**
     * Created lazily in withdrawMoneyDialog and set back to null by either popup button, so the
     * next success builds a new popup.
     */
    GB2DiamondPopupWindow draftPop;

    /**
     * Whole-unit withdrawal cap; it stays 0 until the balance arrives, so until then any typed
     * amount is rejected with the no-balance toast.
     */
    private int mNewMoney = 0;

    @Override
    protected DiamondWithdrawPresenter initPresenter() {
        return new DiamondWithdrawPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).
                statusBarDarkFont(true).
                init();
        enableSliding = true;

        // The request is asynchronous; the balance and cap are filled in later by
        // onSuccessGetDiamondData.
        mPresenter.getDiamondData();

        GlideUtils.loadAssetsToImageView(mContext, ivDiamondBg, R.drawable.task_list_diamond);

        etWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The early return keeps Integer.parseInt from seeing empty text; it also handles
                // the re-entry caused by the setText(null) calls below.
                if (TextUtils.isEmpty(etWithdrawMoney.getText())) {
                    tvWithdrawWechat.setEnabled(false);
                    tvWithdrawWechat.setTextColor(getResources().getColor(R.color.gfan_color_FF8C8C));
                    tvWithdrawWechat.setBackgroundResource(R.drawable.withdraw_tv_bg_false);
                    return;
                }
                // Integer.parseInt throws on text that is not a plain int, such as a value beyond
                // int range; such text is treated as above the balance.
                int i;
                try {
                    i = Integer.parseInt(etWithdrawMoney.getText().toString());
                } catch (NumberFormatException e) {
                    i = Integer.MAX_VALUE;
                }
                // Example: with a cap of 30 and input "45", the toast names 30 as the maximum, and
                // the field is cleared, which fires this watcher again with empty text and keeps
                // the button disabled.
                if (i > mNewMoney) {
                    if (mNewMoney == 0) {
                        ToastUtil.showToast(DiamondWithdrawActivity.this, "当前没有可提现金额哦");
                    } else {
                        ToastUtil.showToast(DiamondWithdrawActivity.this, "最多提现" + mNewMoney + "元");
                    }
                    etWithdrawMoney.setText(null);
                    tvWithdrawWechat.setEnabled(false);
                    tvWithdrawWechat.setTextColor(getResources().getColor(R.color.gfan_color_FF8C8C));
                    tvWithdrawWechat.setBackgroundResource(R.drawable.withdraw_tv_bg_false);
                } else if (i < 1) {
                    ToastUtil.showToast(DiamondWithdrawActivity.this, "提现金额不能低于1元");
                    tvWithdrawWechat.setEnabled(false);
                    etWithdrawMoney.setText(null);
                    tvWithdrawWechat.setTextColor(getResources().getColor(R.color.gfan_color_FF8C8C));
                    tvWithdrawWechat.setBackgroundResource(R.drawable.withdraw_tv_bg_false);
                } else {
                    // Only values from 1 to mNewMoney inclusive reach this branch and enable the
                    // button.
                    tvWithdrawWechat.setEnabled(true);
                    tvWithdrawWechat.setTextColor(getResources().getColor(R.color.gfan_color_ffffff));
                    tvWithdrawWechat.setBackgroundResource(R.drawable.withdraw_tv_bg_false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diamond_withdraw;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw_wechat:
                // The loading dialog is shown before the request and dismissed by the success,
                // failure, refresh and load callbacks.
                showDialog();
                Map<String, Object> map = new HashMap<>();
                // The raw field text is sent under key "number"; the watcher has already limited
                // it to 1..mNewMoney when the button is enabled.
                map.put("number", etWithdrawMoney.getText().toString());
                mPresenter.getWithDraw(map);
                break;
            case R.id.withdraw_rule:
                RouterUtils.getInstance().launchWebView("提现说明", "https://app.example/docs/cash_withdrawal_desc.html");
                break;
            default:
        }
    }

    @Override
    public void onFailGetDiamondData(BaseResponse<DiamondsDataBean> response) {

    }

    @Override
    public void onSuccessGetDiamondData(BaseResponse<DiamondsDataBean> response) {
        // A null result leaves the earlier display and mNewMoney unchanged.
        if (response.getResult() != null) {
            tvDiamonds.setText(String.valueOf(response.getResult().getJewel()));
            tvMoney.setText("    =   " + response.getResult().getMoney() + "元");
            // The money string is parsed as a double and truncated toward zero, so "12.80" gives a
            // cap of 12; a non-numeric string makes parseDouble throw.
            mNewMoney = (int) Double.parseDouble(response.getResult().getMoney());
            String s = "最多可提现" + mNewMoney + "元(非首次提现金额不能低于5元)";
            etWithdrawMoney.setHint("最多可提现" + mNewMoney + "元");
        }
    }

    @Override
    public void onSuccessGetWithDraw(BaseResponse response) {
        // The result popup is shown before the loading dialog closes, so the screen never sits
        // without either.
        withdrawMoneyDialog();
        dismissDialog();
    }

    @Override
    public void onFailGetWithDraw(BaseResponse response) {
        dismissDialog();
        // The toast shows the server-supplied status reason, not a fixed text.
        ToastUtil.showToast(this, response.getStatus().getStatusReason());
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        dismissDialog();
    }

    @Override
    public void onRefreshError(String error) {
        dismissDialog();
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {
        dismissDialog();

    }

    @Override
    public void onLoadError(String error) {
        dismissDialog();
    }

    @Override
    public void onFailGetUserGBData(BaseResponse<UserGBDataBean> response) {
    }

    @Override
    public void onFailGetDuiBaAutoLogin(BaseResponse response) {
    }

    @Override
    public void onSuccessGetDuiBaAutoLogin(BaseResponse response) {
    }

    @Override
    public void onSuccessGetUserGBData(BaseResponse<UserGBDataBean> response) {
    }

    @Override
    public void onSuccessRecentIncome(BaseResponse<List<RecentIncomesBean>> response) {
    }

    @Override
    public void onFailRecentIncome(BaseResponse<List<RecentIncomesBean>> response) {
    }

    @Override
    public void onSuccessGetJewelRankingData(List<JewelRankingBean> jewelAsc) {
    }

    @Override
    public void onFailGetJewelRankingData(String message) {
    }

    private void withdrawMoneyDialog() {
        if (null == draftPop) {
            draftPop = new GB2DiamondPopupWindow(mContext);
        }
        // If the popup is already showing, a second call closes it instead of showing it again.
        if (!draftPop.isShowing()) {
            draftPop.showAtLocation(lDiamond, Gravity.CENTER, 0, 0);
            draftPop.setmTitleTv("提现申请成功");
            draftPop.setmContentTv("预计2小时内到账");
            // The listener is attached on each showing; both buttons close the popup and clear the
            // field so no stale instance is reused.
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
                    // The event is posted before finish so other screens can refresh while this
                    // one closes.
                    EventBus.getDefault().post(new WithdrawMessageEvent());
                    mContext.finish();
                }
            });
        } else {
            Utils.closeDialog(draftPop);
        }
    }

    /**
     * Static helper: it applies one AbsoluteSizeSpan across the whole hint, with the size in dp
     * because of the true flag, and sets the hint as an immutable SpannedString.
     */
    public static void setEditTextHintSize(EditText editText, String hint, int textSize) {
        SpannableString spannableString = new SpannableString(hint);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(spannableString));
    }
}
