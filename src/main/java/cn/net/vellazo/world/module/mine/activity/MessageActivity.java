/*
 * Hosts MessageFragment in fl_content and has no presenter of its own, since initPresenter returns
 * null.
 */
package cn.net.vellazo.world.module.mine.activity;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.message.fragment.MessageFragment;
import cn.net.vellazo.world.mvp.BaseMvp;

import com.gyf.barlibrary.ImmersionBar;

/**
 * The message entry of the personal centre: hosts the message tab page, MessageFragment.
 */
public class MessageActivity extends GfanBaseActivity {

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // The fragment is added only when the container is empty, so one restored after recreation
        // is reused, not stacked twice. commitAllowingStateLoss lets the add go through even after
        // state was saved.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new MessageFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }
}
