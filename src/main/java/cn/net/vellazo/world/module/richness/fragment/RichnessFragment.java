/*
 * Fragment that only supplies a layout resource to its base class and returns no presenter, so it
 * holds no logic of its own.
 */
package cn.net.vellazo.world.module.richness.fragment;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.mvp.BaseMvp;

public class RichnessFragment extends GfanBaseFragment {



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_richness_layout;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }
}
