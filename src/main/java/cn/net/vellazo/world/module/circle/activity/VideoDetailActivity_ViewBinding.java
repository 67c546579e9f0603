/*
 * Binds views found under the activity's decor view to VideoDetailActivity's fields and routes
 * taps. Taps on the full layout and on the guide image call toHideGuide, and the back icon calls
 * clickBack. The debouncing listeners drop rapid repeat taps. unbind clears the fields and
 * listeners and may run only once.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  private View fullrelayoutView;

  private View userGuideVideoView;

  private View backView;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting the field and method names, when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.fullrl, "field 'fullrelayout' and method 'toHideGuide'");
    target.fullrelayout = Utils.castView(view, R.id.fullrl, "field 'fullrelayout'", RelativeLayout.class);
    fullrelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHideGuide();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video_detail, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.user_guide_video, "field 'userGuideVideo' and method 'toHideGuide'");
    target.userGuideVideo = Utils.castView(view, R.id.user_guide_video, "field 'userGuideVideo'", ImageView.class);
    userGuideVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHideGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_detail_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  /**
   * A second call throws because target is already null. Nulling mRecyclerView here is why the
   * activity's delayed runnables check it for null.
   */
  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullrelayout = null;
    target.mRecyclerView = null;
    target.userGuideVideo = null;

    fullrelayoutView.setOnClickListener(null);
    fullrelayoutView = null;
    userGuideVideoView.setOnClickListener(null);
    userGuideVideoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
