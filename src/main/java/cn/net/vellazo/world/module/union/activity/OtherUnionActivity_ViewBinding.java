/*
 * Connects OtherUnionActivity's annotated view fields and click handlers to the views in its
 * layout. The constructor looks up each id under the source view, casts it to the field's type,
 * and assigns it into the activity. It also attaches debouncing click listeners to the back icon
 * and the look-info view, which call onBack and onLookInfo. unbind reverses all of this and drops
 * target, so a second call throws.
 */
package cn.net.vellazo.world.module.union.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

public class OtherUnionActivity_ViewBinding implements Unbinder {
  private OtherUnionActivity target;

  /**
   * Kept so unbind can remove the back icon's listener.
   */
  private View view2131297437;

  /**
   * Kept so unbind can remove the look-info view's listener.
   */
  private View view2131297970;

  public OtherUnionActivity_ViewBinding(OtherUnionActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public OtherUnionActivity_ViewBinding(final OtherUnionActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has the wrong type, and the quoted
    // field name appears in the message.
    target.mImageIv = Utils.findRequiredViewAsType(source, R.id.mImageIv, "field 'mImageIv'", ImageView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.mAvatarIv, "field 'mAvatarIv'", ImageView.class);
    target.mUnionNameTv = Utils.findRequiredViewAsType(source, R.id.mUnionNameTv, "field 'mUnionNameTv'", TextView.class);
    target.mUnionArticleTv = Utils.findRequiredViewAsType(source, R.id.mUnionArticleTv, "field 'mUnionArticleTv'", TextView.class);
    target.mUnionAttentionTv = Utils.findRequiredViewAsType(source, R.id.mUnionAttentionTv, "field 'mUnionAttentionTv'", TextView.class);
    target.mContributionTv = Utils.findRequiredViewAsType(source, R.id.mContributionTv, "field 'mContributionTv'", TextView.class);
    target.mTvSocailtyName = Utils.findRequiredViewAsType(source, R.id.mTvSocailtyName, "field 'mTvSocailtyName'", TextView.class);
    target.mUnionPresidentTv = Utils.findRequiredViewAsType(source, R.id.mUnionPresidentTv, "field 'mUnionPresidentTv'", TextView.class);
    target.mUnionPresidentAvatarIv = Utils.findRequiredViewAsType(source, R.id.mUnionPresidentAvatarIv, "field 'mUnionPresidentAvatarIv'", ImageView.class);
    target.mUnionLevelTv = Utils.findRequiredViewAsType(source, R.id.mUnionLevelTv, "field 'mUnionLevelTv'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mUnionWelfareRecyclerView = Utils.findRequiredViewAsType(source, R.id.mUnionWelfareRecyclerView, "field 'mUnionWelfareRecyclerView'", RecyclerView.class);
    target.mUnionArticleRecyclerView = Utils.findRequiredViewAsType(source, R.id.mUnionArticleRecyclerView, "field 'mUnionArticleRecyclerView'", RecyclerView.class);
    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // mRootView is declared as a plain View, so it is looked up without a type cast.
    target.mRootView = Utils.findRequiredView(source, R.id.mRootView, "field 'mRootView'");
    view = Utils.findRequiredView(source, R.id.iv_uc_icon, "method 'onBack'");
    view2131297437 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvLookInfo, "method 'onLookInfo'");
    view2131297970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookInfo();
      }
    });
  }

  @Override
  public void unbind() {
    OtherUnionActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageIv = null;
    target.mAvatarIv = null;
    target.mUnionNameTv = null;
    target.mUnionArticleTv = null;
    target.mUnionAttentionTv = null;
    target.mContributionTv = null;
    target.mTvSocailtyName = null;
    target.mUnionPresidentTv = null;
    target.mUnionPresidentAvatarIv = null;
    target.mUnionLevelTv = null;
    target.mProgressBar = null;
    target.mUnionWelfareRecyclerView = null;
    target.mUnionArticleRecyclerView = null;
    target.mXTabLayout = null;
    target.mViewPager = null;
    target.mRootView = null;

    // Removing the listener stops the view from holding the anonymous listener, which refers to
    // the activity.
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
    view2131297970.setOnClickListener(null);
    view2131297970 = null;
  }
}
