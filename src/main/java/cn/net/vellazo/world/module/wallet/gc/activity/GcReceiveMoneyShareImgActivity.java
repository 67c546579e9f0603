/*
 * Shows a receive address as text and as a 350x350 QR code. The address comes from a
 * GcReceiveMoneyShareImageBean in the intent's "data" extra. The share button opens the share
 * dialog with that bean. Without the extra, the page shows an empty state and binds nothing else.
 */
package cn.net.vellazo.world.module.wallet.gc.activity;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.GcReceiveMoneyShareImageBean;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.utils.Utils;

import com.gyf.barlibrary.ImmersionBar;

/**
 * 收款地址分享图：地址与二维码，由 GcReceiveMoneyActivity 以 "data" 传入地址
 */
public class GcReceiveMoneyShareImgActivity extends GfanBaseActivity {

    private GcReceiveMoneyShareImageBean mShareImageBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gc_receive_money_share_img;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        setTitle("收款地址");
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();

        mShareImageBean = getIntent().getParcelableExtra("data");
        if (mShareImageBean == null) {
            showNoData("暂未开通");
            return;
        }
        ((TextView) findViewById(R.id.mTvAddress)).setText(mShareImageBean.getAddress());
        // The QR code encodes the same string shown as text, so the text and the code always
        // match.
        Utils.zxing(mShareImageBean.getAddress(), (ImageView) findViewById(R.id.mIvAddressQrCode), 350, 350);
        findViewById(R.id.mTvShareImg).setOnClickListener(v -> GfanShareUtils.showShareDialog(mShareImageBean));
    }
}
