/*
 * Binds one search-result circle per row into the layout given to the constructor, setting its
 * name and description text and loading its logo through GlideUtils; it adds no click handling of
 * its own.
 */
package cn.net.vellazo.world.module.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchCircleAdapter extends BaseQuickAdapter<SearchResultBean.CircleListBean, BaseViewHolder> {
    /**
     * layoutResId is the row layout, which must contain the four view ids looked up in convert.
     */
    public SearchCircleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.CircleListBean item) {
        TextView homeConMyCirItemTv = helper.getView(R.id.homeConMyCirItemTv);
        ImageView homeConMyCirItemIv = helper.getView(R.id.homeConMyCirItemIv);
        TextView homeConMyCirJoinItemTv = helper.getView(R.id.homeConMyCirJoinItemTv);
        TextView homeConMyCirDescItemTv = helper.getView(R.id.homeConMyCirDescItemTv);
        // Both texts go through String.valueOf before being set, so each view gets a String
        // whatever the getter returns.
        homeConMyCirDescItemTv.setText(String.valueOf(item.getCircle_desc()));
        homeConMyCirItemTv.setText(String.valueOf(item.getCircle_name()));
        GlideUtils.loadCornerImageView(mContext, homeConMyCirItemIv, item.getCircle_logo(), 1);


    }
}
