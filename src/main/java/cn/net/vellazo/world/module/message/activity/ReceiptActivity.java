/*
 * Shows a read-only summary of a delivery address. ARouter fills four strings from the launch
 * intent, then initViews prefixes each with its label and displays it in its TextView. The back
 * arrow and the bound confirm view both close the screen.
 */
package cn.net.vellazo.world.module.message.activity;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.widget.header.NavView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

public class ReceiptActivity extends GfanBaseActivity {

    TextView tvReceipter;
    TextView tvPhoneNum;
    TextView tvDetailAddress;
    TextView tvRemark;
    NavView navView;

    /**
     * These four are filled by the generated injector from intent extras with the same names, and
     * they stay null until inject runs.
     */
    String receipter;
    String phoneNum;
    String detailAddress;
    String remark;


    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // This screen has no presenter; it only displays what it was launched with.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_receipt_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must run before the setText calls below, or each would print "null" after its
        // label. An absent extra gives the same result.
        ARouter.getInstance().inject(this);
        navView.getLeftIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;

        tvReceipter.setText("收货人：" + receipter);
        tvPhoneNum.setText("手机号码：" + phoneNum);
        tvDetailAddress.setText("详细地址：" + detailAddress);
        tvRemark.setText("备注：" + remark);
    }

    /**
     * Bound by the view binding to clicks on the tv_kown view, and closes the screen the same way
     * as the back arrow.
     */
    public void onViewClicked() {
        finish();
    }
}
