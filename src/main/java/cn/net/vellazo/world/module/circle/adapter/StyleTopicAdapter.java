/*
 * Lists topics with logo, name and description, and opens the topic's main page when its row is
 * tapped.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.StyleTopicBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 圈子话题样式下的话题列表：图标、名称、简介，点击进入话题主页
 */
public class StyleTopicAdapter extends BaseQuickAdapter<StyleTopicBean, BaseViewHolder> {

    /**
     * No data is passed here; rows appear only once data is set through the base adapter.
     */
    public StyleTopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StyleTopicBean item) {
        GlideUtils.loadCornerImageView(mContext, (ImageView) helper.getView(R.id.iv_style_topic_logo), item.getTopic_logo(), GlideUtils.TYPE_CIRCLE_OR_TOPIC_LOGO);
        // The name is wrapped in hashes on both sides, for example "travel" becomes "#travel#".
        helper.setText(R.id.tv_style_topic_name, "#" + item.getTopic_name() + "#");
        helper.setText(R.id.tv_style_topic_desc, item.getTopic_desc());
        // The listener captures this row's item, so each tap opens the topic it was bound with.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoTopicMainPage(item.getTopic_id());
            }
        });
    }
}
