/*
 * Binds recommended thread entries, supplied with their list at construction, into rows showing
 * the wrapped post's title, publish time and rounded cover, and routes a row tap to the post's
 * URL.
 */
package cn.net.vellazo.world.module.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HomeNewRecommendTopBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：新的首页适配器
 */

public class NewHomeCircleRecommendPostChildAdapter extends BaseQuickAdapter<HomeNewRecommendTopBean.ThreadListBean, BaseViewHolder> {


    public NewHomeCircleRecommendPostChildAdapter(int layoutResId, List<HomeNewRecommendTopBean.ThreadListBean> dataList) {
        super(layoutResId, dataList);
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeNewRecommendTopBean.ThreadListBean item) {

        TextView tv_new_home_circle_recommend_post_child_name = holder.getView(R.id.tv_new_home_circle_recommend_post_child_name);
        TextView tv_new_home_circle_recommend_post_child_time = holder.getView(R.id.tv_new_home_circle_recommend_post_child_time);
        ImageView iv_new_home_circle_recommend_post_child_cover = holder.getView(R.id.iv_new_home_circle_recommend_post_child_cover);
        // Title, time, cover and link are all read from this nested PostBean, none from the thread
        // entry itself.
        PostBean postBean = item.getThreadDetailDto();
        ImageView iv_new_home_circle_recommend_post_child_recommend = holder.getView(R.id.iv_new_home_circle_recommend_post_child_recommend);

        tv_new_home_circle_recommend_post_child_name.setText(postBean.getTitle());
        tv_new_home_circle_recommend_post_child_time.setText(postBean.getPub_time());
        // The cover image comes from the post's avatar field; the corner argument is 3 here,
        // against 2 in the circle adapters.
        GlideUtils.loadCornerImageView(mContext, iv_new_home_circle_recommend_post_child_cover, postBean.getAvatar(), 3);

        // The listener captures this bind's PostBean, so a recycled row opens the URL of the post
        // it currently shows.
        holder.itemView.setOnClickListener((v) -> {
            RouterUtils.getInstance().intentPage(postBean.getUrl());
        });

    }
}
