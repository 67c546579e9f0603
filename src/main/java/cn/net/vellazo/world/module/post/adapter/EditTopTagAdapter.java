/*
 * Builds removable topic tags for a FlowLayout. Each tag shows the topic name and a delete
 * control, which removes that topic from the adapter's data and redraws the tags.
 */
package cn.net.vellazo.world.module.post.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;

import java.util.List;

public class EditTopTagAdapter extends TagAdapter<TopicTagBean> {

    public EditTopTagAdapter(List<TopicTagBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, TopicTagBean topicTagBean) {
        // A new view is inflated on each call and is not attached to any parent.
        View view = View.inflate(parent.getContext(), R.layout.post_edit_tag_item, null);
        TextView topTv = view.findViewById(R.id.postEditTopTv);
        TextView delTv = view.findViewById(R.id.postTopDelTv);
        topTv.setText(topicTagBean.getTopic_name());

        delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the index captured when this tag view was built.
                delete(position);
            }
        });

        return view;
    }

    private void delete(int position) {
        // Removes by index from the list that getDatas returns, then calls notifyDataChanged so
        // the flow layout shows the shorter list.
        getDatas().remove(position);
        notifyDataChanged();
    }
}
