/*
 * Shows a wallet screen whose content is a single MainRichnessFragment1 placed in the fl_content
 * container and configured by the flag from the launching intent. The screen has no presenter of
 * its own.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.widget.FrameLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.mine.mvp.SettingPresenter;
import cn.net.vellazo.world.module.richness.MainRichnessFragment1;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

public class MineWalletActivity extends GfanBaseActivity {


    int flag;
    FrameLayout fl_content;

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must run before the fragment is built, so that flag holds the intent value
        // rather than its default of 0.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();


        // commitAllowingStateLoss lets the add go through even after state has been saved; the
        // cost is that such a transaction is not restored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content,  MainRichnessFragment1.newInstance(flag)).commitAllowingStateLoss();


    }

    @Override
    protected SettingPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_wallet;
    }
}
