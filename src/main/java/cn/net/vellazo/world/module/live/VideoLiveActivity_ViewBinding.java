/*
 * Binds the activity's view fields by resource id and clears them again on unbind. The
 * single-argument constructor searches the window's decor view. The two-argument form can bind
 * from any root view. Every lookup uses findRequired, so a missing or wrongly typed view fails at
 * bind time with the field name in the message. unbind nulls all the same fields and drops the
 * target reference.
 */
package cn.net.vellazo.world.module.live;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.live.widget.LiveVideoView;

import com.androidkun.xtablayout.XTabLayout;

public class VideoLiveActivity_ViewBinding implements Unbinder {
  private VideoLiveActivity target;

  /**
   * Convenience form that binds against the activity's whole window hierarchy.
   */
  public VideoLiveActivity_ViewBinding(VideoLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is looked up under the given source view. The quoted field name is used only in the
   * error raised when a view is missing.
   */
  public VideoLiveActivity_ViewBinding(VideoLiveActivity target, View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", LiveVideoView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.mTabLive = Utils.findRequiredViewAsType(source, R.id.tab_live, "field 'mTabLive'", XTabLayout.class);
    target.mVpLive = Utils.findRequiredViewAsType(source, R.id.vp_live, "field 'mVpLive'", ViewPager.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mIvThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'mIvThumb'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_live_share, "field 'mIvShare'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call set target to null. After
   * unbind, every view field on the activity is null, so any later use of those fields has to
   * tolerate that.
   */
  @Override
  public void unbind() {
    VideoLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.mRootView = null;
    target.mIvUserIcon = null;
    target.mTvAttention = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvSort = null;
    target.mTabLive = null;
    target.mVpLive = null;
    target.mTvNumber = null;
    target.mIvThumb = null;
    target.mIvShare = null;
  }
}
