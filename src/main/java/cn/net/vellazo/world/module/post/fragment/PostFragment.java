/*
 * Gives the base fragment the post_fragment layout and returns null instead of a presenter.
 */
package cn.net.vellazo.world.module.post.fragment;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.mvp.BaseMvp;

public class PostFragment extends GfanBaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.post_fragment;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }
}
