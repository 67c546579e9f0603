package cn.net.vellazo.world.module.mine.adapter;

import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MineIssueTopicBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Rows of the topics I took part in: logo and name; the owner opens the topic on a row tap.
 */
public class TopicAdapter extends BaseQuickAdapter<MineIssueTopicBean, BaseViewHolder> {

    public TopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineIssueTopicBean item) {
        helper.setText(R.id.topic_adapter_tv_name, item.getTopic_name());
        ImageView logo = helper.getView(R.id.topic_adapter_iv_logo);
        GlideUtils.loadCornerImageView(mContext, logo, item.getTopic_logo(), GlideUtils.TYPE_CIRCLE_OR_TOPIC_LOGO);
    }
}
