/*
 * Same web fragment as HomeChildLinkFragment; only the layout it inflates differs.
 */
package cn.net.vellazo.world.module.home.recommend.child;

import cn.net.vellazo.world.R;

/**
 * 不自行滚动的 H5 页：网页按内容撑开高度，由外层滚动容器滚动
 */
public class HomeChildLinkUnScrollFragment extends HomeChildLinkFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_link_url_unscroll;
    }
}
