/*
 * Declares an activity on the shared base activity that returns layout id 0 and no presenter.
 */
package cn.net.vellazo.world.module.reserve;

import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.mvp.BaseMvp;

public class ReserveActivity5 extends GfanBaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }
}
