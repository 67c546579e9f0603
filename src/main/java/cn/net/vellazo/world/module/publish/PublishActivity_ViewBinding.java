/*
 * Wires the views of PublishActivity's layout into that activity's fields and sends their clicks
 * to its onViewClicked method, using Butter Knife's lookup helpers. The constructor looks up each
 * required id under a root view, casts the view to the field's widget type and assigns it. Sixteen
 * views also get a debouncing click listener, and each of those is kept in a private field of this
 * binder. unbind may be called only once per binding: it nulls every activity field that was
 * assigned, then detaches and drops the sixteen listeners. After that the activity no longer holds
 * its views, and the views no longer reach the activity.
 */
package cn.net.vellazo.world.module.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private PublishActivity target;

  /**
   * Each of these holds a view that was given a click listener, so unbind can remove that listener
   * later. The image, video, play, link and close-icon views further down have no matching
   * activity field and are reachable only through these fields.
   */
  private View topicCloseIBView;
  private View topicLLView;
  private View hideTitleLLView;
  private View atIBView;
  private View relatedIBView;
  private View moreIBView;
  private View circleLLView;
  private View linkRLView;
  private View contentRLView;
  private View circleCloseIBView;
  private View imageLLView;
  private View videoLLView;
  private View videoPlayIVView;
  private View linkLLView;
  private View videoCloseIVView;
  private View linkCloseIVView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity window;
   * the content view must already be set, or the required lookups throw.
   */
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it and call its
   * onViewClicked.
   */
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once, then cast for
    // the field and also stored for unbind.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from source or the view has a different type. A layout change that drops or retypes one of
    // these views therefore fails here at bind time, not later as a null field.
    target.mPublishContentET = Utils.findRequiredViewAsType(source, R.id.mPublishContentET, "field 'mPublishContentET'", EditText.class);
    target.mPublishTopicTV = Utils.findRequiredViewAsType(source, R.id.mPublishTopicTV, "field 'mPublishTopicTV'", TextView.class);
    // The description names both the field and the method, so an error for a missing view lists
    // everything that depends on it; castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.mPublishTopicCloseIB, "field 'mPublishTopicCloseIB' and method 'onViewClicked'");
    target.mPublishTopicCloseIB = Utils.castView(view, R.id.mPublishTopicCloseIB, "field 'mPublishTopicCloseIB'", ImageButton.class);
    topicCloseIBView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still waiting to be re-enabled on the main thread, which stops double taps. Every listener
    // here forwards the clicked view, so onViewClicked must tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPublishTopicLL1 = Utils.findRequiredViewAsType(source, R.id.mPublishTopicLL1, "field 'mPublishTopicLL1'", LinearLayout.class);
    target.mPublishHideTitleTV = Utils.findRequiredViewAsType(source, R.id.mPublishHideTitleTV, "field 'mPublishHideTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mPublishTopicLL, "field 'mPublishTopicLL' and method 'onViewClicked'");
    target.mPublishTopicLL = Utils.castView(view, R.id.mPublishTopicLL, "field 'mPublishTopicLL'", LinearLayout.class);
    topicLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPublishHideTitleLL, "field 'mPublishHideTitleLL' and method 'onViewClicked'");
    target.mPublishHideTitleLL = Utils.castView(view, R.id.mPublishHideTitleLL, "field 'mPublishHideTitleLL'", LinearLayout.class);
    hideTitleLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image list and the image, video, link and GIF icons are only looked up and assigned;
    // they get no listener here, so any click handling for them must be set up by the activity
    // itself.
    target.mPublishImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPublishImageRecyclerView, "field 'mPublishImageRecyclerView'", RecyclerView.class);
    target.mPublishImageIB = Utils.findRequiredViewAsType(source, R.id.mPublishImageIB, "field 'mPublishImageIB'", ImageView.class);
    target.mPublishVideoIB = Utils.findRequiredViewAsType(source, R.id.mPublishVideoIB, "field 'mPublishVideoIB'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mPublishAtIB, "field 'mPublishAtIB' and method 'onViewClicked'");
    target.mPublishAtIB = Utils.castView(view, R.id.mPublishAtIB, "field 'mPublishAtIB'", ImageButton.class);
    atIBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPublishLinkIB = Utils.findRequiredViewAsType(source, R.id.mPublishLinkIB, "field 'mPublishLinkIB'", ImageView.class);
    target.mPublishParseGifIV = Utils.findRequiredViewAsType(source, R.id.mPublishParseGifIV, "field 'mPublishParseGifIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mPublishRelatedIB, "field 'mPublishRelatedIB' and method 'onViewClicked'");
    target.mPublishRelatedIB = Utils.castView(view, R.id.mPublishRelatedIB, "field 'mPublishRelatedIB'", ImageButton.class);
    relatedIBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPublishMoreIB, "field 'mPublishMoreIB' and method 'onViewClicked'");
    target.mPublishMoreIB = Utils.castView(view, R.id.mPublishMoreIB, "field 'mPublishMoreIB'", ImageButton.class);
    moreIBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPublishTitleET = Utils.findRequiredViewAsType(source, R.id.mPublishTitleET, "field 'mPublishTitleET'", EditText.class);
    target.mPublishVideoIV = Utils.findRequiredViewAsType(source, R.id.mPublishVideoIV, "field 'mPublishVideoIV'", ImageView.class);
    target.mPublishVideoDurationTV = Utils.findRequiredViewAsType(source, R.id.mPublishVideoDurationTV, "field 'mPublishVideoDurationTV'", TextView.class);
    target.mPublishVideoRL = Utils.findRequiredViewAsType(source, R.id.mPublishVideoRL, "field 'mPublishVideoRL'", RelativeLayout.class);
    target.mPublishCircleTipsLL = Utils.findRequiredViewAsType(source, R.id.mPublishCircleTipsLL, "field 'mPublishCircleTipsLL'", LinearLayout.class);
    target.mPublishCircleAvatarIV = Utils.findRequiredViewAsType(source, R.id.mPublishCircleAvatarIV, "field 'mPublishCircleAvatarIV'", ImageView.class);
    target.mPublishCircleContentTV = Utils.findRequiredViewAsType(source, R.id.mPublishCircleContentTV, "field 'mPublishCircleContentTV'", TextView.class);
    target.mPublishCircleContentLL = Utils.findRequiredViewAsType(source, R.id.mPublishCircleContentLL, "field 'mPublishCircleContentLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mPublishCircleLL, "field 'mPublishCircleLL' and method 'onViewClicked'");
    target.mPublishCircleLL = Utils.castView(view, R.id.mPublishCircleLL, "field 'mPublishCircleLL'", LinearLayout.class);
    circleLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPublishLinkAvatarIV = Utils.findRequiredViewAsType(source, R.id.mPublishLinkAvatarIV, "field 'mPublishLinkAvatarIV'", ImageView.class);
    target.mPublishLinkTitleTV = Utils.findRequiredViewAsType(source, R.id.mPublishLinkTitleTV, "field 'mPublishLinkTitleTV'", TextView.class);
    target.mPublishLinkDescTV = Utils.findRequiredViewAsType(source, R.id.mPublishLinkDescTV, "field 'mPublishLinkDescTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mPublishLinkRL, "field 'mPublishLinkRL' and method 'onViewClicked'");
    target.mPublishLinkRL = Utils.castView(view, R.id.mPublishLinkRL, "field 'mPublishLinkRL'", RelativeLayout.class);
    linkRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPublishContentRL, "field 'mPublishContentRL' and method 'onViewClicked'");
    target.mPublishContentRL = Utils.castView(view, R.id.mPublishContentRL, "field 'mPublishContentRL'", RelativeLayout.class);
    contentRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPublishCircleCloseIB, "field 'mPublishCircleCloseIB' and method 'onViewClicked'");
    target.mPublishCircleCloseIB = Utils.castView(view, R.id.mPublishCircleCloseIB, "field 'mPublishCircleCloseIB'", ImageButton.class);
    circleCloseIBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound only for clicks. findRequiredView still throws if the id is
    // absent, but nothing is cast or assigned to the activity, so the binder's own field is the
    // only reference kept to each view.
    view = Utils.findRequiredView(source, R.id.mPublishImageLL, "method 'onViewClicked'");
    imageLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPublishVideoLL, "method 'onViewClicked'");
    videoLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPublishVideoPlayIV, "method 'onViewClicked'");
    videoPlayIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPublishLinkLL, "method 'onViewClicked'");
    linkLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPublishVideoCloseIV, "method 'onViewClicked'");
    videoCloseIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPublishLinkCloseIV, "method 'onViewClicked'");
    linkCloseIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor; once it returns, this binder is spent and a new one must be created
   * to bind again.
   */
  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because this is cleared first, the binder counts as unbound even if a later step throws.
    this.target = null;

    // Nulls each field the constructor assigned, in the same order, so the activity drops its view
    // references; the click-only views were never stored on the activity and are not listed.
    target.mPublishContentET = null;
    target.mPublishTopicTV = null;
    target.mPublishTopicCloseIB = null;
    target.mPublishTopicLL1 = null;
    target.mPublishHideTitleTV = null;
    target.mPublishTopicLL = null;
    target.mPublishHideTitleLL = null;
    target.mPublishImageRecyclerView = null;
    target.mPublishImageIB = null;
    target.mPublishVideoIB = null;
    target.mPublishAtIB = null;
    target.mPublishLinkIB = null;
    target.mPublishParseGifIV = null;
    target.mPublishRelatedIB = null;
    target.mPublishMoreIB = null;
    target.mPublishTitleET = null;
    target.mPublishVideoIV = null;
    target.mPublishVideoDurationTV = null;
    target.mPublishVideoRL = null;
    target.mPublishCircleTipsLL = null;
    target.mPublishCircleAvatarIV = null;
    target.mPublishCircleContentTV = null;
    target.mPublishCircleContentLL = null;
    target.mPublishCircleLL = null;
    target.mPublishLinkAvatarIV = null;
    target.mPublishLinkTitleTV = null;
    target.mPublishLinkDescTV = null;
    target.mPublishLinkRL = null;
    target.mPublishContentRL = null;
    target.mPublishCircleCloseIB = null;

    // Each stored view has its listener removed before the reference is dropped, because the
    // listener captures the activity and would otherwise keep calling onViewClicked on it after
    // unbinding.
    topicCloseIBView.setOnClickListener(null);
    topicCloseIBView = null;
    topicLLView.setOnClickListener(null);
    topicLLView = null;
    hideTitleLLView.setOnClickListener(null);
    hideTitleLLView = null;
    atIBView.setOnClickListener(null);
    atIBView = null;
    relatedIBView.setOnClickListener(null);
    relatedIBView = null;
    moreIBView.setOnClickListener(null);
    moreIBView = null;
    circleLLView.setOnClickListener(null);
    circleLLView = null;
    linkRLView.setOnClickListener(null);
    linkRLView = null;
    contentRLView.setOnClickListener(null);
    contentRLView = null;
    circleCloseIBView.setOnClickListener(null);
    circleCloseIBView = null;
    imageLLView.setOnClickListener(null);
    imageLLView = null;
    videoLLView.setOnClickListener(null);
    videoLLView = null;
    videoPlayIVView.setOnClickListener(null);
    videoPlayIVView = null;
    linkLLView.setOnClickListener(null);
    linkLLView = null;
    videoCloseIVView.setOnClickListener(null);
    videoCloseIVView = null;
    linkCloseIVView.setOnClickListener(null);
    linkCloseIVView = null;
  }
}
