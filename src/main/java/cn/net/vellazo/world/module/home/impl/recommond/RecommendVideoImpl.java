/*
 * Binds a recommended video post into a large-cover feed row: it sets the header, title and time,
 * shows either the footer or the divider, loads the first image as the cover, and wires the same
 * footer and body click routes as the small-picture row. Unlike that row, the header always uses
 * the recommend title, and no tag or attachment-type flags are read.
 */
package cn.net.vellazo.world.module.home.impl.recommond;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.OnHomeChangeToCircleTabEvent;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class RecommendVideoImpl extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    private boolean needMute = true;

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final PostBean item, int position) {
        baseViewHolder.setVisibility(R.id.include_header, item.isShowTitle() ? View.VISIBLE : View.GONE)
                .setText(R.id.layout_general_post_title, item.getTitle())
                .setVisibility(R.id.layout_general_post_title, TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE)
                .setText(R.id.include_item_header, item.getRecommendTitle())
                .setText(R.id.layout_general_post_time, item.getPub_time())
                .setVisibility(R.id.include_item_footer, item.isShowBottom() ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.v_line, !item.isShowBottom() ? View.VISIBLE : View.GONE)
                .setText(R.id.include_item_footer_take_more_tv, "更多关注 >");//底部更多关注 查看我的关注
        // Rebound on each bind, so the footer of a recycled holder never keeps a listener from an
        // earlier item.
        baseViewHolder.getView(R.id.include_item_footer).setOnClickListener(v -> {
            RouterUtils.getInstance().launchMyConcerned();
        });
        // A post whose ext equals "link_to_circle" switches the home screen to the circle tab via
        // EventBus. Every other value, null included, opens getUrl() through the router.
        baseViewHolder.getView(R.id.layout_general_post_title_cl).setOnClickListener(v -> {
            if (TextUtils.equals(item.getExt(), "link_to_circle")) {
                //此处需要跳转到圈子模块
                EventBus.getDefault().post(new OnHomeChangeToCircleTabEvent());
            } else {
                // 直接跳转
                RouterUtils.getInstance().intentPage(item.getUrl());
            }
        });
        ImageView mVideoImageIv = (ImageView) baseViewHolder.getView(R.id.mVideoImageIv);
        // Only the first image is used as the cover; with an empty list the cover is cleared.
        if (Utils.checkListNotNull(item.getImage_list())) {
            GlideUtils.loadCornerImageView(context, mVideoImageIv, item.getImage_list().get(0).getImage_url(), 4);
        } else {
            mVideoImageIv.setImageDrawable(null);
        }
    }


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_recommend_video_large;
    }
}
