/*
 * Renders each circle group as a titled section whose body is a nested two-column grid of that
 * group's circles. The join listener, category listener and jump flag pass through unchanged to a
 * new SelectCircleItemChildAdapter for each bound row. The outer adapter keeps no per-row state;
 * everything a child cell needs arrives through that constructor.
 */
package cn.net.vellazo.world.module.post.adapter.selectcircle;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SelectCircleBean;
import cn.net.vellazo.world.module.post.listener.OnAddCircleListener;
import cn.net.vellazo.world.module.post.listener.OnCategoryClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectCircleItemAdapter extends BaseQuickAdapter<SelectCircleBean, BaseViewHolder> {

    private OnAddCircleListener mAddCircleListener;
    private OnCategoryClickListener mCategoryClickListener;
    /**
     * When true, child cells open the circle page on tap instead of running the join and post
     * flow.
     */
    private boolean mIsJumpToCircle;


    public SelectCircleItemAdapter(int layoutResId, List<SelectCircleBean> data, OnAddCircleListener addCircleListener,
                                   OnCategoryClickListener categoryClickListener, boolean isJumpToCircle) {
        super(layoutResId, data);
        this.mAddCircleListener = addCircleListener;
        this.mCategoryClickListener = categoryClickListener;
        this.mIsJumpToCircle = isJumpToCircle;
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectCircleBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        RecyclerView rvChildCircle = helper.getView(R.id.tv_new_publish);
        tvTitle.setText(item.getGroup_name());
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // drops the previous group's grid and shows only the current group's circles.
        rvChildCircle.setLayoutManager(new GridLayoutManager(mContext, 2));
        List<SelectCircleBean.CircleListBean> list = item.getCircle_list();
        rvChildCircle.setAdapter(new SelectCircleItemChildAdapter(R.layout.item_new_publish_select_circle, list,
                mAddCircleListener, mCategoryClickListener, mIsJumpToCircle));
    }
}
