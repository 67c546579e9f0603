/*
 * Binds MediaPlayActivity's player and mediaReplayTv fields and wires two click targets.
 * mediaReplayTv calls record, and mediaCompleteTv, bound only for clicks, calls sure. unbind
 * clears the fields, detaches both listeners and throws if the bindings were already cleared.
 */
package cn.net.vellazo.world.module.post.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MediaPlayActivity_ViewBinding implements Unbinder {
  private MediaPlayActivity target;

  private View mediaReplayTvView;

  private View mediaCompleteTvView;

  @UiThread
  public MediaPlayActivity_ViewBinding(MediaPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaPlayActivity_ViewBinding(final MediaPlayActivity target, View source) {
    this.target = target;

    View view;
    // The player is bound as a field only, with no click handler.
    target.mIjkVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mIjkVideoView'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.mediaReplayTv, "field 'mediaReplayTv' and method 'record'");
    target.mediaReplayTv = Utils.castView(view, R.id.mediaReplayTv, "field 'mediaReplayTv'", TextView.class);
    mediaReplayTvView = view;
    // The debouncing listener makes a quick double tap send only one result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
    view = Utils.findRequiredView(source, R.id.mediaCompleteTv, "method 'sure'");
    mediaCompleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    MediaPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIjkVideoView = null;
    target.mediaReplayTv = null;

    // Only these two views are kept, because only they carry listeners to remove.
    mediaReplayTvView.setOnClickListener(null);
    mediaReplayTvView = null;
    mediaCompleteTvView.setOnClickListener(null);
    mediaCompleteTvView = null;
  }
}
