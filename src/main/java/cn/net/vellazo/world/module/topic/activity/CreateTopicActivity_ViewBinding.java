/*
 * Connects CreateTopicActivity's view fields and click handlers to its layout through ButterKnife
 * helpers. Each field is looked up by id as a required view, and three views get debounced click
 * listeners that call addBg, addRelatedTopic and editBg. unbind clears every field and listener,
 * and a second call throws.
 */
package cn.net.vellazo.world.module.topic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.NavView;

public class CreateTopicActivity_ViewBinding implements Unbinder {
  private CreateTopicActivity target;

  private View view7f090069;

  private View view7f09025b;

  private View view7f090ab8;

  @UiThread
  public CreateTopicActivity_ViewBinding(CreateTopicActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTopicActivity_ViewBinding(final CreateTopicActivity target, View source) {
    this.target = target;

    View view;
    // This view both fills the mTvAddTopic field and gets a click handler, so its reference is
    // kept for unbind to clear.
    view = Utils.findRequiredView(source, R.id.add_topic_tv, "field 'mTvAddTopic' and method 'addBg'");
    target.mTvAddTopic = Utils.castView(view, R.id.add_topic_tv, "field 'mTvAddTopic'", TextView.class);
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_related_topic, "field 'mTvAddRelatedTopic' and method 'addRelatedTopic'");
    target.mTvAddRelatedTopic = Utils.castView(view, R.id.tv_add_related_topic, "field 'mTvAddRelatedTopic'", TextView.class);
    view7f090ab8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRelatedTopic();
      }
    });
    target.mIvAddTopicBg = Utils.findRequiredViewAsType(source, R.id.add_topic_bg, "field 'mIvAddTopicBg'", ImageView.class);
    target.mRlPhotoBg = Utils.findRequiredViewAsType(source, R.id.rl_photo_bg, "field 'mRlPhotoBg'", RelativeLayout.class);
    target.mEtTopicComment = Utils.findRequiredViewAsType(source, R.id.et_topic_comment, "field 'mEtTopicComment'", EditText.class);
    target.mEtTopicIntroduction = Utils.findRequiredViewAsType(source, R.id.et_topic_introduction, "field 'mEtTopicIntroduction'", EditText.class);
    target.mEtTopicLink = Utils.findRequiredViewAsType(source, R.id.et_topic_link, "field 'mEtTopicLink'", EditText.class);
    target.mEtTopicName = Utils.findRequiredViewAsType(source, R.id.et_topic_name, "field 'mEtTopicName'", EditText.class);
    target.mEtTopicCircle = Utils.findRequiredViewAsType(source, R.id.et_topic_circle, "field 'mEtTopicCircle'", EditText.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navView'", NavView.class);
    target.mRvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'mRvCircle'", RecyclerView.class);
    target.mRvRelatedTopic = Utils.findRequiredViewAsType(source, R.id.rv_related_topic, "field 'mRvRelatedTopic'", RecyclerView.class);
    // Only the listener is attached to this view; no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.edit_img, "method 'editBg'");
    view7f09025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editBg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTopicActivity target = this.target;
    // target is nulled right after this check, so it marks the bindings as cleared, and a repeated
    // unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddTopic = null;
    target.mTvAddRelatedTopic = null;
    target.mIvAddTopicBg = null;
    target.mRlPhotoBg = null;
    target.mEtTopicComment = null;
    target.mEtTopicIntroduction = null;
    target.mEtTopicLink = null;
    target.mEtTopicName = null;
    target.mEtTopicCircle = null;
    target.navView = null;
    target.mRvCircle = null;
    target.mRvRelatedTopic = null;

    // Removing the listeners drops the handlers' references to the activity as well as the views.
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f090ab8.setOnClickListener(null);
    view7f090ab8 = null;
    view7f09025b.setOnClickListener(null);
    view7f09025b = null;
  }
}
