/*
 * Binds a recommended post into a small-picture feed row: it toggles the header, time, pin icon,
 * video icon and footer from the PostBean flags, shows the post's first image, and wires two click
 * targets. The footer opens the followed-users page through RouterUtils. Tapping the post body
 * either posts an OnHomeChangeToCircleTabEvent on the default EventBus or routes to the post URL.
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

public class RecommendSmallPicImpl extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final PostBean item, int position) {
        // Each visibility pair is complementary. A non-empty tag list shows the pin icon and hides
        // the time, and isShowBottom shows the footer and hides the divider, so exactly one view
        // of each pair is visible. For example, a post with one tag shows the icon and no time.
        baseViewHolder.setVisibility(R.id.include_header, item.isShowTitle() ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.layout_general_post_time, item.getTag_list().size() > 0 ? View.GONE : View.VISIBLE)
                .setText(R.id.include_item_header, item.isShowOtherTitle() ? item.getAttentionTitle() : item.getRecommendTitle())
                .setVisibility(R.id.layout_general_post_tv_stick_icon, item.getTag_list().size() > 0 ? View.VISIBLE : View.GONE)
                .setText(R.id.layout_general_post_title, item.getTitle())
                .setText(R.id.layout_general_post_time, item.getPub_time())
                .setVisibility(R.id.gf_recommend_adapter_iv_video_icon, item.getAtt_type() == 2 ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.include_item_footer, item.isShowBottom() ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.v_line, !item.isShowBottom() ? View.VISIBLE : View.GONE)
                .setText(R.id.include_item_footer_take_more_tv, "更多关注 >");   //底部更多关注 查看我的关注
        // Listeners are set again on every bind, so a recycled holder acts on the item it
        // currently shows rather than an earlier one.
        baseViewHolder.getView(R.id.include_item_footer).setOnClickListener(v -> {
            RouterUtils.getInstance().launchMyConcerned();
        });
        // Only the first image is shown; with no images the view is cleared so a recycled holder
        // shows nothing.
        if (Utils.checkListNotNull(item.getImage_list())) {
            GlideUtils.loadCornerImageView(context, (ImageView) baseViewHolder.getView(R.id.layout_general_post_img), item.getImage_list().get(0).getImage_url(), 3);
        } else {
            ((ImageView) baseViewHolder.getView(R.id.layout_general_post_img)).setImageDrawable(null);
        }
        baseViewHolder.getView(R.id.layout_general_post_title_cl).setOnClickListener(v -> {
            // Only an ext of exactly "link_to_circle" switches tabs instead of opening a page. Any
            // other ext, including null, falls through to the URL route.
            if (TextUtils.equals(item.getExt(), "link_to_circle")) {
                //此处需要跳转到圈子模块
                EventBus.getDefault().post(new OnHomeChangeToCircleTabEvent());
            } else {
                // 直接跳转
                RouterUtils.getInstance().intentPage(item.getUrl());
            }
        });
    }


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_recommend;
    }
}
