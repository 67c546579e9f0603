/*
 * Binds each topic-square item to one row: name and description text, a follow button whose label
 * and background follow the followed flag, a trend icon, and a rounded logo loaded through
 * GlideUtils. Taps on the follow button are registered as child clicks, so the follow action
 * itself is left to whatever item-child-click listener the adapter has.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TopicSquareItemBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopicSquareAdapter extends BaseQuickAdapter<TopicSquareItemBean, BaseViewHolder> {

    private Context context;

    /**
     * BaseQuickAdapter inflates the layout id passed to super for every row.
     */
    public TopicSquareAdapter(Context context) {
        super(R.layout.item_topic_square);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicSquareItemBean item) {
        helper.setText(R.id.topic_name, item.getTopic_name());
        helper.setText(R.id.topic_desc, item.getTopic_desc());

        TextView concernBtn = helper.getView(R.id.concernBtn);
        // Only followed == 1 counts as followed; 0 or any other code shows the plain follow label
        // and enabled background. Both branches set text and background, so a recycled row never
        // keeps the previous item's state.
        if (item.getFollowed() == 1) {
            concernBtn.setText("已关注");
            concernBtn.setBackgroundResource(R.drawable.firstlaunch_nextstep_disabled);
        } else {
            concernBtn.setText("关注");
            concernBtn.setBackgroundResource(R.drawable.firstlaunch_nextstep_enabled);
        }

        // The trend icon is shown for items whose trend is 1 and hidden otherwise, so a recycled
        // row that showed it does not keep it.
        if (item.getTrend() == 1) {
            helper.setVisible(R.id.icon, true);
        } else {
            helper.setVisible(R.id.icon, false);
        }

        GlideUtils.loadCornerImageView(mContext, (ImageView) helper.getView(R.id.topic_icon), item.getTopic_logo(), 2);
        // The click is routed through the adapter's child-click listener rather than handled here.
        helper.addOnClickListener(R.id.concernBtn);
    }
}
