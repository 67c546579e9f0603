/*
 * Callback that delivers the chosen category together with the circle entry it belongs to, so the
 * receiver needs no lookup.
 */
package cn.net.vellazo.world.module.post.listener;

import cn.net.vellazo.world.bean.SelectCircleBean;

public interface OnCategoryClickListener {
    void onCategoryClick(SelectCircleBean.CircleListBean circleListBean, SelectCircleBean.CircleListBean.CategoryListBean bean);
}
