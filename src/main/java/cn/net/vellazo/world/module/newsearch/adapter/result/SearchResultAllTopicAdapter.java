/*
 * Binds each topic entry of a search result into one row. The row shows the topic's cover with
 * corner radius 2, the topic name wrapped in # marks, and a line with content and view counts.
 * Tapping the row opens the topic's main page by id.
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

public class SearchResultAllTopicAdapter extends BaseQuickAdapter<NewSearchResultBean.TopicBean.TopicListBean, BaseViewHolder> {
    public SearchResultAllTopicAdapter(int layoutResId, @Nullable List<NewSearchResultBean.TopicBean.TopicListBean> data) {
        super(layoutResId, data);
    }

    public SearchResultAllTopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSearchResultBean.TopicBean.TopicListBean item) {
        ImageView iv = helper.getView(R.id.iv_item_new_search_result_topic_cover);
        TextView tvName = helper.getView(R.id.tv_item_new_search_result_topic_name);
        TextView tvDesc = helper.getView(R.id.tv_item_new_search_result_topic_desc);

        GlideUtils.loadCornerImageView(mContext, iv, item.getCover(), 2);
        tvName.setText("#" + item.getTopicName() + "#");
        // Both counts go into one line: 12 contents and 340 views give "12 内容 | 340人浏览".
        tvDesc.setText(item.getContentCount() + " 内容 | "+ item.getReadCount() +"人浏览");
        // Each bind sets a new listener that captures the current item, so a recycled row opens
        // the right topic.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoTopicMainPage(item.getId());
            }
        });
    }
}
