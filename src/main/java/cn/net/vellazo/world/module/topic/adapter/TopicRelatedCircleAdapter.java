/*
 * Binds one related-circle row with the circle's name, description, update info and a rounded logo
 * loaded through Glide. The layout is fixed in the constructor, and data is supplied later through
 * the adapter's data methods.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TopicRelatedCircleBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopicRelatedCircleAdapter
        extends BaseQuickAdapter<TopicRelatedCircleBean, BaseViewHolder> {

    private Context context;

    public TopicRelatedCircleAdapter(Context context) {
        super(R.layout.item_topic_related_circle);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicRelatedCircleBean item) {
        helper.setText(R.id.circleName, item.getCircle_name());
        helper.setText(R.id.circleDesc, item.getCircle_desc());
        ImageView imageView = helper.getView(R.id.circleLogo);
        // The image load uses the adapter's inherited mContext rather than the context field
        // stored by the constructor.
        GlideUtils.loadCornerImageView(mContext, imageView, item.getCircle_logo(),
                2);
        helper.setText(R.id.updateTime, item.getUpdate_info());
    }
}
