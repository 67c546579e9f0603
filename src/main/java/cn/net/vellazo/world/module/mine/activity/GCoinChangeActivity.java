/*
 * Converts G coins. initViews asks the presenter for the balance, and each balance reply updates
 * both the shown number and the local limit. change checks the typed amount against that limit
 * before it sends a request. On success the field is cleared and the balance is fetched again, so
 * the limit follows the server after every exchange.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.UserGBDataBean;
import cn.net.vellazo.world.module.mine.mvp.GChangeContacts;
import cn.net.vellazo.world.module.mine.mvp.GChangePresenter;
import cn.net.vellazo.world.utils.ToastUtil;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

//「G币兑换」：G币换金钻
public class GCoinChangeActivity extends GfanBaseActivity<GChangeContacts.IView, GChangePresenter> implements GChangeContacts.IView {

    TextView tvGCoinNum;
    EditText etGCoin;

    /**
     * Balance from the last getUserGB reply; an amount above it is refused before any request.
     */
    private int mGCoin;

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        setTitle("G币兑换");
        tvGCoinNum = findViewById(R.id.tv_g_coin_num);
        etGCoin = findViewById(R.id.et_g_coin);
        findViewById(R.id.tv_g_coin_change).setOnClickListener(v -> change());
        mPresenter.getUserGB();
    }

    void change() {
        String text = etGCoin.getText().toString().trim();
        // Empty input, anything with a non-digit, or more than nine digits becomes 0 and is
        // refused below. Nine digits stay under Integer.MAX_VALUE, so parseInt cannot overflow.
        // For example "12a" or "-5" gives 0, and "0500" gives 500.
        int amount = TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text) || text.length() > 9 ? 0 : Integer.parseInt(text);
        if (amount <= 0) {
            ToastUtil.showToast(this, "请输入要兑换的G币数量");
            return;
        }
        // mGCoin stays 0 until a balance reply arrives, so every amount fails here before that.
        if (amount > mGCoin) {
            ToastUtil.showToast(this, "G币余额不足");
            return;
        }
        // The progress dialog opened here is closed by either exchange callback.
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("gcoin", amount);
        mPresenter.getGBChange(params);
    }

    @Override
    protected GChangePresenter initPresenter() {
        return new GChangePresenter(this);
    }

    @Override
    public void onSuccessGetGBChange(BaseResponse data) {
        dismissDialog();
        ToastUtil.showToast(this, "兑换成功");
        etGCoin.setText("");
        // Fetching again brings the shown balance and mGCoin in line after the exchange.
        mPresenter.getUserGB();
    }

    @Override
    public void onFailGetGBChange(BaseResponse data) {
        dismissDialog();
        ToastUtil.showToast(this, data.getErrorMsg());
    }

    @Override
    public void onSuccessGetUserGBData(BaseResponse<UserGBDataBean> data) {
        // A reply without a result keeps the previous balance and limit.
        if (data.getResult() != null) {
            mGCoin = data.getResult().getGcoin();
            tvGCoinNum.setText(String.valueOf(mGCoin));
        }
    }

    @Override
    public void onFailGetUserGBData(BaseResponse<UserGBDataBean> data) {
        ToastUtil.showToast(this, data.getErrorMsg());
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
        return R.layout.activity_g_coin_change;
    }
}
