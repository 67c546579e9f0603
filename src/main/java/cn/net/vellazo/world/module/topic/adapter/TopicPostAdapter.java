/*
 * Binds post rows in two layouts that both show the post through a PostNineWidget. Type 1 uses the
 * detail item layout. Type 2 uses a timeline layout and also prints the post's publish time. Any
 * other type binds nothing.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.topic.TopicPostItem;
import cn.net.vellazo.world.widget.post.PostNineWidget;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicPostAdapter extends BaseMultiItemQuickAdapter<TopicPostItem, BaseViewHolder> {

    public TopicPostAdapter(List<TopicPostItem> data) {
        super(data);
        addItemType(1, R.layout.circle_detail_item);
        addItemType(2, R.layout.circle_style_time_line);
    }


    @Override
    protected void convert(BaseViewHolder helper, TopicPostItem item) {
        PostBean bean = item.getPostBean();
        switch (item.getItemType()) {
            // The braces give this case its own scope, so case 2 can declare a variable with the
            // same name without a duplicate declaration error in the shared switch scope.
            case 1: {
                PostNineWidget zebraPostWidget = helper.getView(R.id.post_nine);
                zebraPostWidget.setNetworkContent(bean, 2, false);
                break;
            }
            case 2:
                PostNineWidget zebraPostWidget = helper.getView(R.id.post_nine_line);
                // This layout passes different arguments to setNetworkContent than type 1 and also
                // sets the publish time text from the bean.
                zebraPostWidget.setNetworkContent(bean, 1, true);
                TextView tv = helper.getView(R.id.tv_circle_detail_publish_time);
                tv.setText(bean.getPub_time());
                break;
            default:
                break;
        }
    }
}
