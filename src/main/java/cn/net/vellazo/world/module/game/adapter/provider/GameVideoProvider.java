/*
 * Binds MYGAME_VIDEO rows: it loads the video's thumbnail with rounded corners into iconIv and
 * opens the video player for the video URL on tap.
 */
package cn.net.vellazo.world.module.game.adapter.provider;

import android.app.Activity;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.game.bean.MyGameDetailBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class GameVideoProvider extends BaseItemProvider<MyGameDetailBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return MyGameDetailBean.MYGAME_VIDEO;
    }

    @Override
    public int layout() {
        return R.layout.game_detail_video_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, MyGameDetailBean data, int position) {
        ImageView iconIv = helper.getView(R.id.iconIv);
        PostBean.VideoInfoBean videoInfo = data.videoInfo;
        // videoInfo must be non-null for this row type; items built with any constructor other
        // than the (itemType, videoInfo) one leave it null and would throw here.
        GlideUtils.loadImageRound(mContext, videoInfo.getThumb_url(), 0, 6, true, false,
                iconIv, 4);
        // mContext must be an Activity, or the cast throws when the thumbnail is tapped.
        iconIv.setOnClickListener(v -> RouterUtils.getInstance().launchVideoPlay(((Activity) mContext), videoInfo.getVideo_url(), false));
    }
}
