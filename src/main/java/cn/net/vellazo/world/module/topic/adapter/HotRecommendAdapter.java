/*
 * Binds each hot-recommend bean to the item_topic_hot_recommend layout. The cover is loaded with
 * rounded corners through GlideUtils, and the title goes into the title text. The adapter sets no
 * click handling, so row taps must be wired by the page that uses it.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HotRecommendBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 话题热门推荐帖子列表：封面和标题，点击由页面处理
 */
public class HotRecommendAdapter extends BaseQuickAdapter<HotRecommendBean, BaseViewHolder> {

    public HotRecommendAdapter(Context context) {
        super(R.layout.item_topic_hot_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotRecommendBean item) {
        GlideUtils.loadCornerImageView(mContext, (ImageView) helper.getView(R.id.hotRecommendCoverIv), item.getCover(), 2);
        helper.setText(R.id.hotRecommendTitleTv, item.getTitle());
    }
}
