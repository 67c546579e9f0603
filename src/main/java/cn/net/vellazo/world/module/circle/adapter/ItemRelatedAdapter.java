/*
 * Binds related-post rows with the title, the circle name and the first image's thumbnail as a
 * rounded cover. Tapping the circle name opens that circle, and tapping anywhere else on the row
 * opens the post through ThreadDetailUtils according to its link mode.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ThreadDetailUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 相关帖子列表的适配器
 */
public class ItemRelatedAdapter extends BaseQuickAdapter<PostBean.RelatedThreadListBean, BaseViewHolder> {

    public ItemRelatedAdapter(int layoutResId, List<PostBean.RelatedThreadListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PostBean.RelatedThreadListBean item) {
        ImageView ivRelated = helper.getView(R.id.iv_related);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvCircleName = helper.getView(R.id.tv_circle_name);

        tvTitle.setText(item.getTitle());
        tvCircleName.setText(item.getCircle_name());
        List<PostBean.RelatedThreadListBean.ImageListBean> imageList = item.getImage_list();
        // With no images no load happens, so the thumbnail is cleared for a recycled row.
        if (imageList != null && imageList.size() > 0) {
            GlideUtils.loadCornerImageView(mContext, ivRelated,imageList.get(0).getThumb_url(),3);
        } else {
            ivRelated.setImageDrawable(null);
        }

        // The name view has its own click listener, so a tap on it opens the circle and does not
        // also fire the row's listener.
        tvCircleName.setOnClickListener(v -> RouterUtils.getInstance().circleMain(item.getCircle_id()));
        // Each bind replaces this listener, so a recycled row always opens the post it now shows.
        helper.itemView.setOnClickListener(v ->
                ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(), item.getTid(), false, false)
        );

    }
}
