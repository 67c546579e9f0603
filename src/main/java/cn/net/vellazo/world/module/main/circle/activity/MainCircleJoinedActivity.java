/*
 * Shows the joined-circles layout with a dark-font status bar and the base activity's top menu and
 * back control, and has no presenter, since initPresenter returns null.
 */
package cn.net.vellazo.world.module.main.circle.activity;

import android.widget.LinearLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.mvp.BaseMvp;

import com.gyf.barlibrary.ImmersionBar;

public class MainCircleJoinedActivity extends GfanBaseActivity {


    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // The top_menu layout is handed to the base class's initTopMenu before the back control is
        // set up.
        LinearLayout mTop = findViewById(R.id.top_menu);
        initTopMenu(mTop);
        initLeftBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_circle_joined_layout;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }
}
