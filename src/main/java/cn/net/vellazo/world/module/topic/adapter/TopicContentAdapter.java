/*
 * Binds content entries as an image and a title in a fixed per-item layout. GlideUtils loads the
 * cover with a corner option, and tapping a row hands the entry's URL to the router.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TopicBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicContentAdapter extends BaseQuickAdapter<TopicBean.ContentListBeanX.ContentListBean, BaseViewHolder> {

    public TopicContentAdapter(int layoutResId, List<TopicBean.ContentListBeanX.ContentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TopicBean.ContentListBeanX.ContentListBean item) {
        ImageView ivImage = helper.getView(R.id.item_topic_item_list_1_iv_image);
        TextView tvDesc = helper.getView(R.id.item_topic_item_list_1_tv_desc);
        // The cover URL goes to GlideUtils unchanged. The last argument is passed through as
        // given.
        GlideUtils.loadCornerImageView(mContext, ivImage, item.getCover(), 2);
        tvDesc.setText(item.getTitle());
        // The URL is sent to intentPage as it is, with no empty or null check in this adapter.
        helper.itemView.setOnClickListener(v -> RouterUtils.getInstance().intentPage(item.getUrl()));
    }
}
