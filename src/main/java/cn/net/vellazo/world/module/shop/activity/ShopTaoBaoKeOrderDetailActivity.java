/*
 * Shows one shop order's details. initViews injects orderId and type, then getData asks the
 * presenter for the order. The presenter reports back through showShopOrderDetail or onError, and
 * both clear the loading state first. setOrderDetail fills every view from the bean, picks the
 * platform icon from the order-type text and maps the numeric status to a label. Clicks either
 * open the product page for non-JD orders or copy the order number to the clipboard.
 */
package cn.net.vellazo.world.module.shop.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.ShopOrderDetailBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.shop.mvp.MainShopTaobaoKeOrderDetailContacts;
import cn.net.vellazo.world.module.shop.mvp.TaobaokeOrderDetailPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.widget.netempty.NetLoadView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

public class ShopTaoBaoKeOrderDetailActivity extends GfanBaseActivity<MainShopTaobaoKeOrderDetailContacts.IView, TaobaokeOrderDetailPresenter> implements MainShopTaobaoKeOrderDetailContacts.IView {

    @Autowired(name = "orderId")
    String orderId;

    @Autowired(name = "type")
    int type;

    @BindView(R.id.nav_title)
    NavView navTitle;
    @BindView(R.id.iv_product_img)
    ImageView ivProductImg;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_return_gold_num)
    TextView tvReturnGoldNum;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.rl_product)
    RelativeLayout rlProduct;
    @BindView(R.id.mOrderShopNameTv)
    TextView mOrderShopNameTv;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.mOrderNumCopyTv)
    TextView mOrderNumCopyTv;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_time_total)
    TextView tvOrderTimeTotal;
    @BindView(R.id.tv_reminder_one)
    TextView tvReminderOne;
    @BindView(R.id.loading_pager)
    NetLoadView loadingPager;
    @BindView(R.id.rootLayout)
    RelativeLayout rootLayout;
    @BindView(R.id.iv_order_small)
    ImageView ivOrderSmall;
    @BindView(R.id.tv_buy_channel)
    TextView tvBuyChannel;
    @BindView(R.id.tv_buy_state)
    TextView tvBuyState;
    /**
     * Null until the first successful response. Click handling checks for this before using it.
     */
    ShopOrderDetailBean detailBean;//订单详情

    @Override
    protected TaobaokeOrderDetailPresenter initPresenter() {
        return new TaobaokeOrderDetailPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must precede getData, which sends orderId and type to the presenter.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initTopMenu(findViewById(R.id.rootLayout));
        enableSliding = true;
        getData();
        // The return-gold line is hidden no matter what the response contains.
        tvReturnGoldNum.setVisibility(View.GONE);
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.getOrderDetail(orderId, type);
    }

    @Override
    public void showShopOrderDetail(ShopOrderDetailBean result) {
        // The loading state is cleared before rendering, so a failure inside setOrderDetail still
        // leaves the loading view finished.
        showCompleted();
        setOrderDetail(result);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao_order_detail;
    }

    @Override
    public void onError(String msg, boolean showErrorPage) {
        // The loading state is ended before the base class shows the message and, when asked, the
        // error page.
        showCompleted();
        super.onError(msg, showErrorPage);
    }

    private void setOrderDetail(ShopOrderDetailBean orderBean) {
        detailBean = orderBean;
        tvOrderTime.setText("下单时间：" + orderBean.getTkCreateTime());
        tvProductNum.setText("x" + orderBean.getItemNum());

        int ivOrderSmallDrawableId;

        // The platform is chosen by exact text match on the order type. Any value other than JD or
        // Tmall, including null, gets the Taobao icon.
        if (TextUtils.equals(orderBean.getOrderType(), "京东")) {
            ivOrderSmallDrawableId = R.drawable.ic_small_jd;
        } else if (TextUtils.equals(orderBean.getOrderType(), "天猫")) {
            ivOrderSmallDrawableId = R.drawable.ic_small_tmall;
        } else {
            ivOrderSmallDrawableId = R.drawable.ic_small_taobao;
        }

        ivOrderSmall.setImageResource(ivOrderSmallDrawableId);
        tvBuyChannel.setText(orderBean.getSellerShopTitle());

        tvProductPrice.setText(orderBean.getAlipayTotalPrice());
        tvProductTitle.setText(orderBean.getItemTitle());


        String imageUrl =  orderBean.getItemImg();
        if (!TextUtils.isEmpty(imageUrl) && !imageUrl.startsWith("http")){
            imageUrl = "https:" + imageUrl;
        }
        GlideUtils.loadImageRound(this, imageUrl, 0, 5, false, false, ivProductImg, 3); //加载商品图片

        mOrderShopNameTv.setText("商城名称：" + orderBean.getOrderType()); //商城名称
        tvOrderPrice.setText("订单金额：" + orderBean.getAlipayTotalPrice()); //订单金额
        // The copy handler recovers the order number by stripping this exact prefix, so both
        // places must change together.
        tvOrderNo.setText("订单编号：" + orderBean.getTradeId()); //订单编号
        tvOrderTimeTotal.setText("下单时间：" + orderBean.getTkCreateTime()); //下单时间
        String state;
        // Maps the status code to a label. Codes 14 and 3 both mean received, code 13 also hides
        // the price line, and any other code, for example 99, shows the unknown-status label.
        if (orderBean.getTkStatus() == 12) {
            state = "已下单";
        } else if (orderBean.getTkStatus() == 13) {
            state = "已失效";
            tvProductPrice.setVisibility(View.GONE);
        } else if (orderBean.getTkStatus() == 14 || orderBean.getTkStatus() == 3) {
            state = "已收货";
        } else if (orderBean.getTkStatus() == 15) {
            state = "待付款";
        } else if (orderBean.getTkStatus() == 16) {
            state = "已付款";
        } else if (orderBean.getTkStatus() == 17) {
            state = "已完成";
        } else if (orderBean.getTkStatus() == 18) {
            state = "已结算";
        } else {
            state = "未知状态";
        }

        tvBuyState.setText(state);
        tvOrderState.setText("订单状态：" + state);//订单状态
        // The state text is still set on this view, though it is hidden. The visible status is in
        // tvOrderState.
        tvBuyState.setVisibility(View.GONE);
        //如果是京东的，提示信息要改成特殊的
        if (TextUtils.equals(orderBean.getOrderType(), "京东")) {
            // The tip strings are resources containing HTML markup, rendered through
            // Html.fromHtml.
            tvReminderOne.setText(Html.fromHtml(getString(R.string.order_detail_jd_tips)));
        } else {
            tvReminderOne.setText(Html.fromHtml(getString(R.string.order_detail_tips)));
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @OnClick({R.id.iv_product_img, R.id.mOrderNumCopyTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_product_img:
                // The product page opens only after the details have loaded and only for non-JD
                // orders. Tapping before the response arrives does nothing.
                if (detailBean != null && !TextUtils.equals(detailBean.getOrderType(), "京东")) {
                    RouterUtils.getInstance().launchTaoBaoKeWebView("商品详情", "https://activity.example/JF_activity/jf_web_2019/shop_details.html?num_iid=" + detailBean.getItemId() + "&uid=" + UserInfoControl.getUserId());
                }
                break;
            case R.id.mOrderNumCopyTv:
                // Copies the displayed order-number text with its label prefix removed, then
                // always shows a success toast.
                ShopTaobaokeUtils.setClipboard(ShopTaoBaoKeOrderDetailActivity.this, tvOrderNo.getText().toString().replace("订单编号：", ""));
                ToastUtil.showToast(this, "复制成功");
                break;
        }
    }
}
