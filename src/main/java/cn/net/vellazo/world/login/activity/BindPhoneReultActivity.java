/*
 * Shows the screen that follows a phone bind. It displays the number masked by
 * Util.getHideMobileNum, and both back and OK close the screen.
 */
package cn.net.vellazo.world.login.activity;

import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.Util;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 绑定手机成功页：显示已绑定的手机号（中间四位隐藏）
 */
@SuppressWarnings("rawtypes")
public class BindPhoneReultActivity extends GfanBaseActivity {

    /**
     * Filled by the ARouter injector from the "mobile" extra.
     */
    @Autowired
    String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_result;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // There is no presenter, because this screen makes no requests.
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must run before the phone text is built, otherwise mobile is still null.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("绑定手机");
        ((TextView) findViewById(R.id.tv_phone)).setText("已绑定手机号 " + Util.getHideMobileNum(mobile));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_ok).setOnClickListener(v -> finish());
    }
}
