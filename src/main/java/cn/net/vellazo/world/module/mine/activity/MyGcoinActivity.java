/*
 * Shows a G coin balance: initViews asks GChangePresenter for the user's G coin data, and
 * onSuccessGetUserGBData writes the returned gcoin value into tvGCoinNum. The other contract
 * callbacks leave the screen unchanged.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.UserGBDataBean;
import cn.net.vellazo.world.module.mine.mvp.GChangeContacts;
import cn.net.vellazo.world.module.mine.mvp.GChangePresenter;

import com.gyf.barlibrary.ImmersionBar;

//「我的G币」
public class MyGcoinActivity extends GfanBaseActivity<GChangeContacts.IView, GChangePresenter> implements GChangeContacts.IView {

    /**
     * Filled in by MyGcoinActivity_ViewBinding; the success callback writes to it, so it must be
     * bound by then.
     */
    TextView tvGCoinNum;

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;

        // The request starts as soon as the views are set up, and the balance appears when the
        // presenter reports success.
        mPresenter.getUserGB();
    }

    @Override
    protected GChangePresenter initPresenter() {
        return new GChangePresenter(this);
    }

    @Override
    public void onFailGetGBChange(BaseResponse data) {

    }

    @Override
    public void onSuccessGetGBChange(BaseResponse data) {

    }

    @Override
    public void onSuccessGetUserGBData(BaseResponse<UserGBDataBean> data) {
        // A null result leaves the previous text in place; the value is shown as a plain decimal
        // string, so 250 becomes "250".
        if (data.getResult() != null) {
            tvGCoinNum.setText(String.valueOf(data.getResult().getGcoin()));
        }
    }

    @Override
    public void onFailGetUserGBData(BaseResponse<UserGBDataBean> data) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }

    @Override
    public void onRefreshError(String msg) {

    }

    @Override
    public void onLoadSuccess(BaseResponse data) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gcoin;
    }
}
