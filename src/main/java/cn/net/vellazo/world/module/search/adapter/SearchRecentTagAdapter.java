/*
 * Supplies a TagFlowLayout with one text tag per recent search string; SearchAdapter creates one
 * of these for each bind of its recent row.
 */
package cn.net.vellazo.world.module.search.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;

import java.util.List;

public class SearchRecentTagAdapter extends TagAdapter<String> {


    public SearchRecentTagAdapter(List<String> datas) {
        super(datas);
    }


    @Override
    public View getView(FlowLayout parent, int position, String it) {
        // A fresh tag view is inflated with no parent on each call, and its text is the string at
        // this position.
        View tagView = View.inflate(parent.getContext(), R.layout.search_recent_user_tag_item, null);
        TextView tv = (TextView) tagView.findViewById(R.id.postAboutRecentTv);
        tv.setText(it);
        return tagView;
    }

}
