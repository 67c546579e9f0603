/*
 * Binds one row of a thread list. The category logo and thread cover are loaded with corner value
 * 2, and the author's avatar is loaded as a circle. The category, circle, author, time, title and
 * reply-count text views are filled from the ThreadListBean. It uses the same view ids as the
 * thread card in AboutSynAdapter but sets no click handler of its own.
 */
package cn.net.vellazo.world.module.post.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.AboutBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AboutTzAdapter extends BaseQuickAdapter<AboutBean.ThreadListBean, BaseViewHolder> {
    public AboutTzAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutBean.ThreadListBean item) {
        ImageView cirIv = helper.getView(R.id.postAboutTzCirIv);
        ImageView iconIv = helper.getView(R.id.postAboutTzIconIv);
        ImageView tzIv = helper.getView(R.id.postAboutTzIv);
        ImageView shareIconIv = helper.getView(R.id.postAboutTzShareIconIv);

        TextView clasTv = helper.getView(R.id.postAboutTzClasTv);
        TextView cirNameTv = helper.getView(R.id.postAboutTzCirNameTv);
        TextView nameTv = helper.getView(R.id.postAboutTzNameTv);
        TextView timeTv = helper.getView(R.id.postAboutTzTimeTv);
        TextView titleTv = helper.getView(R.id.postAboutTzTitleTv);
        TextView commentsTv = helper.getView(R.id.postAboutTzCommentsTv);

        GlideUtils.loadCornerImageView(mContext, cirIv, item.getCategory_logo(), 2);
        // The argument order differs from loadCornerImageView: for the circular avatar, the url
        // comes before the view, and false is passed as the last flag.
        GlideUtils.loadCircleImage(mContext, item.getAvatar(), iconIv, false);
        GlideUtils.loadCornerImageView(mContext, tzIv, item.getCover(),2);

        clasTv.setText(item.getCategory_name());
        cirNameTv.setText(item.getCircle_name());
        nameTv.setText(item.getUsername());
        timeTv.setText(item.getPub_time());
        // String.valueOf makes the count into text; if it is an int, handing it straight to
        // setText would make it a resource id lookup.
        commentsTv.setText(String.valueOf(item.getReplies()));
        titleTv.setText(item.getTitle());

    }
}
