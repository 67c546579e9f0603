/*
 * Binds thread entries into a shared thread-style row layout. It hides the parts of that layout
 * this list does not use and fills in the title, cover, video badge and author line. Tapping a row
 * opens the thread detail through ThreadDetailUtils, using the entry's link mode and id.
 */
package cn.net.vellazo.world.module.newcircle.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CircleModuleitemBen;
import cn.net.vellazo.world.utils.ThreadDetailUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ModuleThreadAdapter extends BaseQuickAdapter<CircleModuleitemBen, BaseViewHolder> {
    public ModuleThreadAdapter(int layoutId, List<CircleModuleitemBen> list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleModuleitemBen item) {
        // setGone with false removes these views from the layout entirely, while setVisible with
        // false below only makes views invisible and keeps their space.
        helper.setGone(R.id.view, false);
        helper.setGone(R.id.bottom, false);
        helper.setGone(R.id.circle_style_tv_stick, false);
        helper.setVisible(R.id.view_i, false);
        helper.setVisible(R.id.devi1, false);
        helper.setGone(R.id.circle_posted_v, false);
        helper.setText(R.id.circle_style_tv_title, item.getName());
        ImageView cover = helper.getView(R.id.circle_style_iv_img);
        GlideUtils.loadCornerImageView(mContext, cover, item.getLogo(), 2);
        // Attachment type 2 shows the video badge. Every other type hides it, which also resets a
        // recycled row that showed the badge before.
        if (item.getAttType() == 2) {
            helper.setVisible(R.id.circle_style_iv_video_icon, true);
        } else {
            helper.setVisible(R.id.circle_style_iv_video_icon, false);
        }

        // The avatar, name and time are only set when present. Otherwise they are cleared so the
        // recycled view does not keep old content.
        if (!TextUtils.isEmpty(item.getThreadUrl())) {
            ImageView avatar = helper.getView(R.id.circle_style_iv_user_head_portrait);
            GlideUtils.loadCircleImage(mContext, item.getThreadUrl(), avatar, true);
        } else {
            helper.setImageDrawable(R.id.circle_style_iv_user_head_portrait, null);
        }

        if (!TextUtils.isEmpty(item.getThreadName())) {
            helper.setText(R.id.circle_style_tv_user_name, item.getThreadName());
        } else {
            helper.setText(R.id.circle_style_tv_user_name, "");
        }

        if (!TextUtils.isEmpty(item.getThreadTime())) {
            // For example, a time of "10:30" is shown as "10:30" followed by the literal suffix.
            helper.setText(R.id.circle_style_tv_time, item.getThreadTime() + "更新");
        } else {
            helper.setText(R.id.circle_style_tv_time, "");
        }
        // Copied into locals so the click listener captures this item's values at bind time.
        String linkMode = item.getLinkMode();
        int mTid = item.getId();

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThreadDetailUtils.gotoThreadDetail(linkMode, mTid, false, false);
            }
        });
    }
}
