/*
 * Binds media items as a list of rows showing time, title, a circular source icon and the source
 * name. Two divider views are toggled by the row's position so that the first row and the last row
 * each drop one of them. A tap opens the item's URL in a web view titled "详情", or shows a toast
 * when the URL is empty.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TopicBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopMediaAdapter extends BaseQuickAdapter<TopicBean.ContentListBeanX.MediaBean, BaseViewHolder> {

    public TopMediaAdapter(int layoutResId, List<TopicBean.ContentListBeanX.MediaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TopicBean.ContentListBeanX.MediaBean item) {
        TextView tvMediaTime = helper.getView(R.id.item_topic_item_media_tv_time);
        TextView tvMediaDesc = helper.getView(R.id.item_topic_item_media_tv_desc);
        ImageView tvMediaIcon = helper.getView(R.id.item_topic_item_media_iv_icon);
        TextView tvMediaName = helper.getView(R.id.item_topic_item_media_tv_name);

        View viewTop = helper.getView(R.id.view_media_4);
        View viewBottom = helper.getView(R.id.view_media_2);
        // The position is read at bind time and compared with getItemCount. With three items, row
        // 0 hides viewTop, row 2 hides viewBottom and row 1 shows both; a single item hides both.
        int mediaPosition = helper.getAdapterPosition();
        // Lines are hidden on the first and last rows and shown on every other row, so recycled
        // holders get the right state.
        viewTop.setVisibility(mediaPosition == 0 ? View.GONE : View.VISIBLE);
        viewBottom.setVisibility(mediaPosition == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        tvMediaTime.setText(item.getTime());
        tvMediaDesc.setText(item.getTitle());
        GlideUtils.loadCircleImage(mContext, item.getIcon(), tvMediaIcon, false);
        tvMediaName.setText(item.getSource());

        // Every row gets its own click listener. A row with no URL shows a toast when it is tapped.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(item.getUrl())) {
                    // TextUtils.isEmpty treats both null and "" as empty, so only a non-empty URL
                    // reaches the router.
                    RouterUtils.getInstance().launchWebView("详情",item.getUrl());
                } else {
                    ToastUtil.showToast(mContext,"链接是空的~");
                }
            }
        });
    }
}
