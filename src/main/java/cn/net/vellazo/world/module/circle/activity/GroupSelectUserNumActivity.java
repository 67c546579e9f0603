/*
 * Lets the user pick one member limit out of 100, 200, 500, 1000 and 2000. It then posts the
 * choice as a GroupSelectUserNumEB event on the default EventBus and closes. The incoming value
 * arrives through ARouter injection in initViews and decides which row shows its right-side mark
 * first.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.eventbus.GroupSelectUserNumEB;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.widget.header.CommonListItem;
import cn.net.vellazo.world.widget.header.NavView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class GroupSelectUserNumActivity extends GfanBaseActivity {

    int userNum;

    CommonListItem cliNum100;
    CommonListItem cliNum200;
    CommonListItem cliNum500;
    CommonListItem cliNum1000;
    CommonListItem cliNum2000;
    NavView navTitle;

    /**
     * There is no presenter: the screen only reads one extra and posts one event.
     */
    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_select_user_num;
    }


    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Injection must run before the switch below, which reads the injected userNum.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        switch (userNum) {
            case 100:
                cliNum100.showRightRight();
                break;
            case 200:
                cliNum200.showRightRight();
                break;
            case 500:
                cliNum500.showRightRight();
                break;
            case 1000:
                cliNum1000.showRightRight();
                break;
            case 2000:
                cliNum2000.showRightRight();
                break;
            // Any other value, including 0 when no extra came in, marks the 100 row but leaves
            // userNum unchanged.
            default:
                cliNum100.showRightRight();
                break;
        }
    }

    public void onViewClicked(View view) {
        // All marks are cleared first, so exactly one row is marked after a known row is clicked.
        cliNum100.hideRightRight();
        cliNum200.hideRightRight();
        cliNum500.hideRightRight();
        cliNum1000.hideRightRight();
        cliNum2000.hideRightRight();
        switch (view.getId()) {
            case R.id.cli_num_100:
                userNum = 100;
                cliNum100.showRightRight();
                break;
            case R.id.cli_num_200:
                userNum = 200;
                cliNum200.showRightRight();
                break;
            case R.id.cli_num_500:
                userNum = 500;
                cliNum500.showRightRight();
                break;
            case R.id.cli_num_1000:
                userNum = 1000;
                cliNum1000.showRightRight();
                break;
            case R.id.cli_num_2000:
                userNum = 2000;
                cliNum2000.showRightRight();
                break;
            // An unknown id leaves every mark hidden and userNum unchanged, yet the old value is
            // still posted below.
            default:
                break;
        }
        // Every click, whatever the id, posts the current userNum and closes the screen. For
        // example, tapping the 500 row posts 500.
        EventBus.getDefault().post(new GroupSelectUserNumEB(userNum));
        finish();
    }
}
