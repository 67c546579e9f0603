/*
 * Shows another user's collection: it reads uid from the route's extras and hands it to a
 * CollectFragment placed in the fl_content container.
 */
package cn.net.vellazo.world.module.mine.activity;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.mine.fragment.CollectFragment;
import cn.net.vellazo.world.mvp.BaseMvp;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

public class OtherCollectActivity extends GfanBaseActivity {
    @Autowired
    long uid;

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection has to come before newInstance, otherwise uid is still 0.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .init();
        setTitle("Ta的收藏");
        CollectFragment collectFragment=CollectFragment.newInstance(uid);
        // The container check avoids adding a second fragment when one is already attached, for
        // example after the activity is recreated with saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,collectFragment).commitAllowingStateLoss();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_collect;
    }
}
