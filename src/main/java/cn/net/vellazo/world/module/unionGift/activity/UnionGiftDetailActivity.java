/*
 * Shows one union gift from the injected data bean: game name and icon, claim counts, summary,
 * optional item list, and either a claim button or the received code. Claiming opens
 * GiftReciverDialog with this gift. When the dialog returns an updated bean, its status, counts,
 * code, description and user count are copied into data and initView redraws the screen. Sharing
 * opens the identity-verification screen when the user auth status is 0 or 2, and opens the share
 * screen for any other status. No presenter is created for this screen.
 */
package cn.net.vellazo.world.module.unionGift.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;
import cn.net.vellazo.world.module.unionGift.dialog.GiftReciverDialog;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.TextSpanUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class UnionGiftDetailActivity extends GfanBaseActivity {

    @BindView(R.id.iconIv)
    ImageView iconIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.giftNumTv)
    TextView giftNumTv;
    @BindView(R.id.getNumTv)
    TextView getNumTv;
    @BindView(R.id.getAwardTv)
    TextView getAwardTv;
    @BindView(R.id.awardCodeTv)
    TextView awardCodeTv;
    @BindView(R.id.introTv)
    TextView introTv;
    @BindView(R.id.propTv)
    TextView propTv;
    @Autowired
    UnionGiftBean.GiftBean data;

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before initView, which reads the injected data field.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        initView();
    }

    @OnClick(R.id.shareTv)
    void share() {
        // Status 0 or 2 leads to verification. Every other value passes the current data bean to
        // the share screen.
        if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
            RouterUtils.getInstance().launchMineIdVerified();
        } else {
            RouterUtils.getInstance().launchUnionGiftShare(data);
        }
    }

    private void initView() {
        // With no data bean, every view keeps its layout defaults.
        if (data != null) {
            nameTv.setText(Utils.isEmptyStr(data.game_name));
            giftNumTv.setText(Utils.isEmptyStr(data.gift_name));
            GlideUtils.loadCornerImageView(mContext, iconIv, data.game_icon, 3);
            // The user_count number is concatenated before the text, so a count of 12 shows as 12
            // followed by the label.
            getNumTv.setText(String.valueOf(data.user_count + "人已领取"));
            introTv.setText(String.valueOf("礼包简介：" + Utils.isEmptyStr(data.gift_summary)));
            // The item line appears only when gift_desc is non-empty. Otherwise it is removed from
            // the layout with GONE.
            if (!TextUtils.isEmpty(data.gift_desc)) {
                propTv.setVisibility(View.VISIBLE);
                propTv.setText(String.valueOf("包含道具：" + Utils.isEmptyStr(data.gift_desc)));
            } else {
                propTv.setVisibility(View.GONE);
            }
            // When is_unlimited is 1, the text shows current_count highlighted, then "/" and the
            // sum of total_count and current_count. For example, current_count 3 and total_count 7
            // display as 3/10. Any other value shows only the highlighted current count.
            if (data.is_unlimited == 1) {
                giftNumTv.setText(TextSpanUtils.setTwoColors("已领取  ", ScreenTools.dip2px(mContext, 10), mContext.getResources().getColor(R.color.color_333),
                        String.valueOf(data.current_count), ScreenTools.dip2px(mContext, 10), mContext.getResources().getColor(R.color.color_FB865F),
                        "/" + (data.total_count + data.current_count), ScreenTools.dip2px(mContext, 10), mContext.getResources().getColor(R.color.color_333)));
            } else {
                giftNumTv.setText(TextSpanUtils.setTwoColors("已领取  ", ScreenTools.dip2px(mContext, 10), mContext.getResources().getColor(R.color.color_333),
                        String.valueOf(data.current_count), ScreenTools.dip2px(mContext, 10), mContext.getResources().getColor(R.color.color_FB865F),
                        "", ScreenTools.dip2px(mContext, 10), mContext.getResources().getColor(R.color.color_333)));
            }
            // Status 0 shows the claim button. Any other status hides it and shows the code in
            // novice, and tapping the code copies it to the clipboard.
            if (data.status == 0) {//未领取
                getAwardTv.setVisibility(View.VISIBLE);
                awardCodeTv.setVisibility(View.GONE);
            } else {//已领取
                getAwardTv.setVisibility(View.GONE);
                awardCodeTv.setVisibility(View.VISIBLE);
                awardCodeTv.setText(Utils.isEmptyStr(data.novice));
                // The lambda reads data.novice at tap time, so after a claim refresh it copies the
                // newly returned code.
                awardCodeTv.setOnClickListener(view -> {
                    Utils.copyToClipboard(mContext,data.novice);
                });
            }
        }
    }

    @OnClick(R.id.getAwardTv)
    void getAward() {
        // The dialog works on a list, so the single gift is wrapped in a one-element list. The
        // callback reads index 0 of the list it gets back.
        List<UnionGiftBean.GiftBean> beans = new ArrayList<>();
        beans.add(data);
        GiftReciverDialog giftReciverDialog = new GiftReciverDialog(mContext);
        giftReciverDialog.show();
        giftReciverDialog.setDataSource(beans, String.valueOf(data.sociaty_id), data.game_name, data.game_icon);
        giftReciverDialog.setGiftListener(returnedBeans -> {
            UnionGiftBean.GiftBean bean = returnedBeans.get(0);
            if (bean != null) {
                // Only these five fields are copied from the returned bean. The other fields of
                // data keep their original values before initView re-renders.
                data.status = bean.status;
                data.current_count = bean.current_count;
                data.novice = bean.novice;
                data.gift_desc = bean.gift_desc;
                data.user_count = bean.user_count;
                initView();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.union_gift_detail_activity;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }
}
