/*
 * Builds one tag view for each recently used item in a FlowLayout. Each call inflates a fresh tag
 * layout, loads the item's icon with corner value 2 and shows its title.
 */
package cn.net.vellazo.world.module.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.AboutBean;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import java.util.List;

public class AboutRecentTagAdapter extends TagAdapter<AboutBean.RecentUseListBean> {

    public AboutRecentTagAdapter(List<AboutBean.RecentUseListBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, AboutBean.RecentUseListBean recentUseListBean) {
        // With a null root, the view is returned unattached, and the layout parameters of the root
        // element in XML are not applied; no view is reused between calls.
        View view = View.inflate(parent.getContext(), R.layout.post_about_recent_user_tag_item, null);
        ImageView imageView = view.findViewById(R.id.postAboutRecentIv);
        TextView textView = view.findViewById(R.id.postAboutRecentTv);
        GlideUtils.loadCornerImageView(view.getContext(), imageView, recentUseListBean.getIcon(), 2);
        textView.setText(recentUseListBean.getTitle());
        return view;
    }
}
