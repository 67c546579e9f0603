/*
 * Binds each circle entry of a search result into one row. The row shows a cover with corner
 * radius 2, the circle name, its description and a member count. Tapping the whole row opens that
 * circle's main page. The circle section binder in this package creates a new instance with the
 * circle list on each of its binds.
 */
package cn.net.vellazo.world.module.newsearch.adapter.result;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewSearchResultBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchResultAllCircleAdapter extends BaseQuickAdapter<NewSearchResultBean.CircleBean.CircleListBean, BaseViewHolder> {

    /**
     * Package-private, so only code in this package can create it with a list. The circle section
     * binder uses this constructor.
     */
    SearchResultAllCircleAdapter(int layoutResId, @Nullable List<NewSearchResultBean.CircleBean.CircleListBean> data) {
        super(layoutResId, data);
    }

    public SearchResultAllCircleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSearchResultBean.CircleBean.CircleListBean item) {
        ImageView iv = helper.getView(R.id.iv_item_new_search_result_circle_cover);
        TextView tvName = helper.getView(R.id.tv_item_new_search_result_circle_name);
        TextView tvDesc = helper.getView(R.id.tv_item_new_search_result_circle_desc);
        TextView tvViewCount = helper.getView(R.id.tv_item_new_search_result_topic_desc);

        GlideUtils.loadCornerImageView(mContext, iv, item.getCover(), 2);
        tvName.setText(item.getCircleName());
        tvDesc.setText(item.getDescribe());
        // The count and its label are joined with no space, so a user count of 25 shows as "25成员".
        tvViewCount.setText(item.getUserCount() + "成员");
        // The lambda captures this row's item, so a recycled holder gets a new listener for its
        // new circle on each bind.
        helper.itemView.setOnClickListener((View v) -> {
            RouterUtils.getInstance().circleMain(item.getId());
        });
    }
}
