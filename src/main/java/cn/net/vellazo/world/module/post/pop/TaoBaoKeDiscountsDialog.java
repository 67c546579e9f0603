/*
 * Shows a product popup for a keyword (content), an image path and an item id (num_iid). When
 * num_iid is 0 it shows a search-only layout and hides the image, the discount button and every
 * price tag. Otherwise it fills the coupon, reward, arrival-price and struck-out list-price tags
 * from a ShopBean. The caller builds the dialog, then sets the ShopBean, the JD flag and a
 * ClickListener before the content is initialized. The search button passes content to the
 * listener, and the discount button passes num_iid.
 */
package cn.net.vellazo.world.module.post.pop;

import android.content.Context;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseAlphaDialog;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

public class TaoBaoKeDiscountsDialog extends BaseAlphaDialog {
    @BindView(R.id.mImageIv)
    ImageView mImageIv;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mTklContentTv)
    TextView mTklContentTv;
    @BindView(R.id.mTklSearchTv)
    TextView mTklSearchTv;
    @BindView(R.id.mTklDiscountsTv)
    TextView mTklDiscountsTv;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.tv_quan)
    TextView tvQuan;
    /**
     * Item id: 0 selects the search-only layout in initContent, and gotoTaobao receives this value
     * on a discount click.
     */
    private long num_iid;
    private String content;
    private String path;
    /**
     * Source of the price and reward strings; it must be set before initContent when num_iid is
     * non-zero, because that branch reads it with no null check.
     */
    private ShopBean shopBean;
    /**
     * Chooses the icon beside the keyword and the prefix of the struck-out price; false, the
     * default, gives the Taobao variants.
     */
    private boolean isJdShop = false;

    public TaoBaoKeDiscountsDialog(Context context, long num_iid, String content, String path) {
        super(context);
        this.num_iid = num_iid;
        this.content = content;
        this.path = path;
    }

    public void setShopBean(ShopBean shopBean) {
        this.shopBean = shopBean;
    }

    public void setJdShop(boolean jdShop) {
        isJdShop = jdShop;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initContent() {
        GlideUtils.loadImageRound(mContext, path, 0, 5, false, false, mImageIv, 0);
        mTklContentTv.setText(content);
        // The icon follows isJdShop, so setJdShop only takes effect if it is called before the
        // content is initialized.
        TextViewUtils.setTextImageLeft(mContext, mTklContentTv, isJdShop ? R.drawable.ic_small_jd : R.drawable.ic_search_taobao, content);
        // Search-only mode hides the image, the discount button and all four price tags, and turns
        // the search button into the filled red action.
        if (num_iid == 0) {
            mTitleTv.setText("猜你想找");
            mTklContentTv.setMaxLines(2);
            mImageIv.setVisibility(View.GONE);
            mTklDiscountsTv.setVisibility(View.GONE);
            mTklSearchTv.setBackgroundResource(R.drawable.shape_red_f66955_ef5758);
            mTklSearchTv.setTextColor(mContext.getResources().getColor(R.color.white));
            tvDiamond.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvOriginPrice.setVisibility(View.GONE);
            tvQuan.setVisibility(View.GONE);
        } else {
            mTklContentTv.setMaxLines(3);
            // Each tag below is shown only when its string is non-empty; for example, a coupon
            // price of "5" shows as "5元".
            if (!TextUtils.isEmpty(shopBean.getCouponPrice())) {
                tvQuan.setText(String.format("%s元", shopBean.getCouponPrice()));
                tvQuan.setVisibility(View.VISIBLE);
            } else {
                tvQuan.setVisibility(View.GONE);
                // The cast needs tvDiamond's parent to be a ConstraintLayout; with any other
                // parent it throws ClassCastException.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvDiamond.getLayoutParams();
                layoutParams.leftMargin = 0;
                tvDiamond.setLayoutParams(layoutParams);
            }
            String goldenDiamond = shopBean.getGoldenDiamond();
            if (!TextUtils.isEmpty(goldenDiamond)) {
                // For example, a golden diamond value of "8" shows as "返8金钻".
                tvDiamond.setText(String.format("返%s金钻", goldenDiamond));
                tvDiamond.setVisibility(View.VISIBLE);
            } else {
                tvDiamond.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(shopBean.getArrivalPrice())) {
                tvPrice.setText(String.format("¥%s", shopBean.getArrivalPrice()));
                tvPrice.setVisibility(View.VISIBLE);
            } else {
                tvPrice.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(shopBean.getZk_final_price())) {
                // A Taobao item with zk_final_price "39.9" shows "淘宝价¥39.9"; the strike-through
                // flag is ORed into the paint's existing flags so those flags are kept.
                tvOriginPrice.setText(String.format("%s%s", isJdShop ? "京东价¥" : "淘宝价¥", shopBean.getZk_final_price()));
                tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOriginPrice.setVisibility(View.VISIBLE);
            } else {
                tvOriginPrice.setVisibility(View.GONE);
            }
        }
        // Back presses and outside touches no longer close the dialog, which leaves the close
        // icon's dismiss as the way out.
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_taobao_tkl;
    }

    @OnClick(R.id.iv_main_insert_ad_close)
    public void clickClose() {
        dismiss();
    }

    public void setClickListener(TaoBaoKeDiscountsDialog.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @OnClick({R.id.mTklSearchTv, R.id.mTklDiscountsTv})
    public void onViewClicked(View view) {
        // Neither button dismisses the dialog, and with no listener set a click does nothing.
        switch (view.getId()) {
            case R.id.mTklSearchTv:
                if (clickListener != null) {
                    clickListener.searchMore(content);
                }
                break;
            case R.id.mTklDiscountsTv:
                if (clickListener != null) {
                    clickListener.gotoTaobao(num_iid);
                }
                break;
        }
    }

    ClickListener clickListener;

    public interface ClickListener {
        void searchMore(String content);

        void gotoTaobao(long num_iid);
    }
}
