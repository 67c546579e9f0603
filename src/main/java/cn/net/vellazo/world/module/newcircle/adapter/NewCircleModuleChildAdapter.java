/*
 * Binds the entries of one module's horizontal list. The module type string given at construction
 * decides, for every row, how the cover is drawn and where a tap leads: "2" opens the circle page,
 * "3" opens the media URL, "0" opens the thread detail and "1" opens the topic page. Each row's
 * title is always set, whatever the type.
 */
package cn.net.vellazo.world.module.newcircle.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewCircleModuleBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ThreadDetailUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewCircleModuleChildAdapter extends BaseQuickAdapter<NewCircleModuleBean.CircleReturnInforListBean, BaseViewHolder> {

    /**
     * Module type string shared by all rows. A value outside "0" to "3" leaves the cover unloaded
     * and sets no click listener.
     */
    private String mType;

    public NewCircleModuleChildAdapter(int layoutResId, List<NewCircleModuleBean.CircleReturnInforListBean> data, String type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, NewCircleModuleBean.CircleReturnInforListBean item) {
        TextView title = helper.getView(R.id.tv_thread_title);
        ImageView cover = helper.getView(R.id.iv_thread_cover);
        ImageView smallCover = helper.getView(R.id.iv_thread_cover_small_video);
        int attType = item.getAttType();
        // Only some child layouts contain the small video badge, so this lookup can return null
        // and is then skipped. Attachment type 2 shows the badge, and any other type hides it.
        if (smallCover != null) {
            smallCover.setVisibility(attType == 2 ? View.VISIBLE : View.GONE);
        }

        title.setText(item.getName());
        if (TextUtils.equals(mType, "2")) {//圈子
            // Circles use a corner radius argument of 3 and open their page by item id.
            GlideUtils.loadCornerImageView(mContext, cover, item.getLogo(), 3);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().circleMain(item.getId());
                }
            });
        } else if (TextUtils.equals(mType, "3")) {//媒体
            // Media logos are drawn round, and a tap passes the source URL to intentPage.
            GlideUtils.loadCircleImage(mContext, item.getLogo(), cover, true);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().intentPage(item.getSourceUrl());
                }
            });
        } else if (TextUtils.equals(mType, "0")) {
            GlideUtils.loadCornerImageView(mContext, cover, item.getLogo(), 3);
            // Link mode and id are read into locals at bind time for the click listener.
            String linkMode = item.getLinkMode();
            int mTid = item.getId();
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThreadDetailUtils.gotoThreadDetail(linkMode, mTid, false, false);
                }
            });
        } else if (TextUtils.equals(mType, "1")) {
            // The item id is passed directly as the topic id to the topic page.
            int topicId = item.getId();
            GlideUtils.loadCornerImageView(mContext, cover, item.getLogo(), 3);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoTopicMainPage(topicId);
                }
            });
        }


    }
}
