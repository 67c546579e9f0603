/*
 * Binds the header row of the wallet list: it fills three balance figures from a WalletsBean and
 * wires text and image views to open web pages or other screens through RouterUtils. Each click
 * listener is created inside onBindViewHolder, so it captures the data of the row being bound.
 * Link addresses are read from H5UrlControl when the click happens, not when the row is bound.
 * Whether the record label shows depends on a flag the owner sets with setRecordVisibility, and a
 * change takes effect only on the next bind.
 */
package cn.net.vellazo.world.module.wallet.kejin.item;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.H5UrlControl;
import cn.net.vellazo.world.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class WalletKeJinHeaderItemImpl extends AbsBaseViewItem<WalletsBean, BaseViewHolder> {

    /**
     * Defaults to false, so the record view stays gone until setRecordVisibility(true) is called
     * and the row is bound again.
     */
    private boolean visibility;

    public void setRecordVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wallet_item_kejin_header;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, WalletsBean data, int position) {
        // The visibility is set on every bind, both VISIBLE and GONE, so a recycled view never
        // keeps the state from the row it showed before.
        TextView tvRecord = (TextView) holder.getView(R.id.tv_record);

        if (visibility) {
            tvRecord.setVisibility(View.VISIBLE);
        } else {
            tvRecord.setVisibility(View.GONE);
        }

        TextView mConsumeKejinTv = (TextView) holder.getView(R.id.mConsumeKejinTv);
        // Paint.setFlags replaces the whole flag set rather than adding to it, so it also clears
        // anti-aliasing; the next line turns anti-aliasing back on and must stay after this one.
        mConsumeKejinTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mConsumeKejinTv.getPaint().setAntiAlias(true);
        mConsumeKejinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bound WalletsBean along with the title and the goods list address;
                // the ad image below opens the same page with the same arguments.
                RouterUtils.getInstance().launchWebView("道具商城", H5UrlControl.getH5UrlBeanInfo().getGoods_list_url(), data);
            }
        });
        holder.getView(R.id.mTvKejinRecharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recharge, withdraw, about, financial and earn pages are opened with only a title
                // and an address, without the row data.
                RouterUtils.getInstance().launchWebView("充值", H5UrlControl.getH5UrlBeanInfo().getBalance_recharge_url());
            }
        });

        holder.getView(R.id.mTvKejinWithdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // auth status 0 or 2: identity not verified yet
                if (UserInfoControl.getUserAuthStatus() == 0 ||
                        UserInfoControl.getUserAuthStatus() == 2)
                    RouterUtils.getInstance().launchMineIdVerified();
                else {
                    RouterUtils.getInstance().launchWebView("提现", H5UrlControl.getH5UrlBeanInfo().getBalance_withdraw_url());
                }

            }
        });

        holder.getView(R.id.mTvAboutKejin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other links, this one uses an address written here instead of one
                // read from H5UrlControl.
                RouterUtils.getInstance().launchWebView("关于余额", "https://x.example/index/project.html");
            }
        });

        holder.getView(R.id.mIvKejinAd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().launchWebView("道具商城", H5UrlControl.getH5UrlBeanInfo().getGoods_list_url(), data);
            }
        });

        holder.getView(R.id.mKejinShopTv).setOnClickListener(new View.OnClickListener() {//氪金商城
            @Override
            public void onClick(View view) {
                // Appends a query parameter to the mall address and uses the four-argument
                // launchWebView, passing the int 1 before the row data.
                RouterUtils.getInstance().launchWebView("氪金商城", H5UrlControl.getH5UrlBeanInfo().getMall_url() + "?currActive=2", 1, data);
            }
        });

        holder.getView(R.id.mFinancialTv).setOnClickListener(new View.OnClickListener() {//氪金理财
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().launchWebView("氪金理财", H5UrlControl.getH5UrlBeanInfo().getContract_url());
            }
        });
        holder.getView(R.id.mEarnTv).setOnClickListener(new View.OnClickListener() {//赚氪金
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().launchWebView("赚氪金", H5UrlControl.getH5UrlBeanInfo().getPromoter_url());
            }
        });
        holder.getView(R.id.mGfanPartTimeTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls intentSelf with the item's context first and then intentMainPage(1), in
                // that order, both through the RouterUtils singleton.
                RouterUtils.getInstance().intentSelf(context);
                RouterUtils.getInstance().intentMainPage(1);

            }
        });

        // The three views get String.valueOf of the bean's values, so they show the plain value
        // text with no currency sign or rounding. setText returns the holder, which is what lets
        // the calls chain.
        holder.setText(R.id.mFreezeMoneyCountTv, String.valueOf(data.getBalance_cold_num())).
                setText(R.id.mUserMoneyCountTv, String.valueOf(data.getBalance())).
                setText(R.id.mMoneyTv, String.valueOf(data.getBalance_valid_num()));
    }
}
