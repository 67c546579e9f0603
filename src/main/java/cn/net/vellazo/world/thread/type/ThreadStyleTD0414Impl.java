/*
 * Binds a post as a compact card that shows its title and one cover image, and opens the thread
 * detail when the card is tapped. onBindViewHolder fills the views found in the layout that
 * getViewHolderLayoutId returns.
 */
package cn.net.vellazo.world.thread.type;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.ThreadDetailUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.glide.MyRoundedCorners;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

public class ThreadStyleTD0414Impl extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean data, int position) {
        TextView mTvTitle = holder.getView(R.id.tv_title);
        ImageView mIvCover = holder.getView(R.id.iv_cover);

        TextViewUtils.setTextViewGoneWhenTextEmpty(mTvTitle, data.getTitle());

        // The listener is set again on every bind and replaces the one a recycled holder carried,
        // so a tap always opens the post bound last.
        holder.itemView.setOnClickListener(v -> {
            ThreadDetailUtils.gotoThreadDetail(data.getLink_mode(), data.getTid(), false, false);
        });

        PostBean.ImageListBeanX threadIcon;
        List<PostBean.ImageListBeanX> imageList = data.getImage_list();
        // With a null or empty image list no load is started and the cover is cleared, so a
        // recycled holder does not keep whatever cover it showed before.
        if (null != imageList && imageList.size() > 0) {
            String iconUrl;

            // Only the first image is used, and any further images in the list are not shown by
            // this card.
            threadIcon = imageList.get(0);

            iconUrl = threadIcon.getThumb_url();

            GlideUtils.loadImageRound(context, iconUrl, 0, 4, false, false, MyRoundedCorners.BitmapFillet.TOP, mIvCover);
        } else {
            mIvCover.setImageDrawable(null);
        }
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_thread_style_td_04;
    }

}
