/*
 * Screen titled "产出GC" that places a WalletYuanLi2GcFragment, created with
 * Statics.PAGE_NEED_REFRESH, in fl_content. initViews runs the base setup, ARouter injection,
 * sliding and a dark status bar font before the fragment is added. It reuses the
 * activity_yuanli_record layout and has no presenter.
 */
package cn.net.vellazo.world.module.wakuang.activity;

import android.widget.FrameLayout;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.mine.mvp.SettingPresenter;
import cn.net.vellazo.world.module.wallet.yuanli.WalletYuanLi2GcFragment;
import cn.net.vellazo.world.statics.Statics;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

public class YuanLiGcActivity extends GfanBaseActivity {

    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        enableSliding = true;
        setTitle("产出GC");
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();

        // Built on every call, but used only when the container is still empty.
        WalletYuanLi2GcFragment gcFragment = WalletYuanLi2GcFragment.newInstance(Statics.PAGE_NEED_REFRESH);
        // Added only when no fragment was restored, so recreating the activity with saved state
        // keeps a single fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, gcFragment).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yuanli_record;
    }

    @Override
    protected SettingPresenter initPresenter() {
        // Returning null leaves this activity without a presenter.
        return null;
    }
}
