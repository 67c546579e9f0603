/*
 * Requests the deposit address from the presenter as soon as the views are set up. The result is
 * shown as text and as a QR image, or the screen falls back to a no-data or error state. A
 * successful load stores the returned bean, which the share click needs, while the copy click
 * reads whatever text the address field currently holds.
 */
package cn.net.vellazo.world.module.wallet.gc.activity;

import android.widget.EditText;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.GcReceiveMoneyShareImageBean;
import cn.net.vellazo.world.module.wallet.gc.mvp.GcReceiveMoneyContacts;
import cn.net.vellazo.world.module.wallet.gc.mvp.GcReceiveMoneyPresent;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;

import com.gyf.barlibrary.ImmersionBar;

/**
 * Shows the GC deposit address as text and QR code.
 */
public class GcReceiveMoneyActivity extends GfanBaseActivity<GcReceiveMoneyContacts.IView, GcReceiveMoneyPresent>
        implements GcReceiveMoneyContacts.IView {

    //currently wallet address
    EditText mTvAddress;
    //currently address Qr
    ImageView mIvAddressQrCode;
    //Purse Address Bean
    private GcReceiveMoneyShareImageBean mShareImageBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gc_receive_money_layout;
    }

    @Override
    protected GcReceiveMoneyPresent initPresenter() {
        return new GcReceiveMoneyPresent(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Setup order matters: screen and status bar styling first, then the address request in
        // getData.
        fullScreen();
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .init();

        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // The request is passed a null argument, and the result comes back through
        // onSuccessGetDepositAddress or onFaliGetDepositAddress.
        mPresenter.getDepositAddress(null);
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadError(String errorMsg) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshError(String errorMsg) {

    }

    @Override
    public void onSuccessGetDepositAddress(GcReceiveMoneyShareImageBean gcReceiveMoneyShareImageBean) {
        // Both callbacks call showCompleted first to end the loading state before showing either
        // content or an error.
        showCompleted();
        if (gcReceiveMoneyShareImageBean != null){
            mShareImageBean = gcReceiveMoneyShareImageBean;
            initQrCode(gcReceiveMoneyShareImageBean);
        } else {
            // A null bean means there is no address, so placeholder text is shown and
            // mShareImageBean stays null, which leaves sharing disabled.
            showNoData("暂未开通");
        }
    }

    private void initQrCode(GcReceiveMoneyShareImageBean bean) {
        mTvAddress.setText(bean.getAddress());
        // The QR image encodes the same address string placed in the text field, requested at 350
        // by 350.
        Utils.zxing(bean.getAddress(), mIvAddressQrCode, 350, 350);
    }

    @Override
    public void onFaliGetDepositAddress(String error) {
        showCompleted();
        showError();
    }

    /**
     * Does nothing until an address has loaded, because mShareImageBean is set only on a non-null
     * success.
     */
    void clickGCShareAdress(){
        if (mShareImageBean != null){
            RouterUtils.getInstance().launchGcReceiveMoneyShareImg(mShareImageBean);
        }
    }

    void clickCopyAdress(){
        // Copies the field's current text. Since it is an EditText, this may be empty before
        // loading finishes or may differ from the loaded address if it was edited.
        Utils.copyToClipboard(mContext, mTvAddress.getText().toString());
    }


}
