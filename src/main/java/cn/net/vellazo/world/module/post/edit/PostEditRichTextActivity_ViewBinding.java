/*
 * Binds the rich-text editor's layout to its fields and sends twelve clickable views to a single
 * handler, onViewClicked(View). The clicked view is passed along, so the activity tells buttons
 * apart by the view it receives. Each clickable view is also kept in a private field, and unbind
 * uses those fields to detach the listeners. The six formatting CheckBoxes are bound as fields
 * only, and unbind may run just once.
 */
package cn.net.vellazo.world.module.post.edit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.emoji.PostEmoticonsKeyBoard;
import cn.net.vellazo.world.widget.header.NavView;

/**
 * Implements Unbinder so the activity can drop every bound view and listener with one unbind call.
 */
public class PostEditRichTextActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind nulls it, and a later call sees null and throws.
   */
  private PostEditRichTextActivity target;

  /**
   * This and the eleven view fields below keep the clickable views so unbind can clear their
   * listeners, including the nine views the activity stores no field for.
   */
  private View view2131297870;

  private View view2131297869;

  private View view2131298919;

  private View view2131297864;

  private View view2131297877;

  private View view2131297855;

  private View view2131297863;

  private View view2131297865;

  private View view2131297876;

  private View view2131297856;

  private View view2131297859;

  private View view2131297857;

  /**
   * Looks the views up from the window's decor view, so the activity's content must be set first
   * or the required lookups throw.
   */
  public PostEditRichTextActivity_ViewBinding(PostEditRichTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostEditRichTextActivity_ViewBinding(final PostEditRichTextActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type, and names
    // the field in the error.
    target.postEmoticonsKeyBoard = Utils.findRequiredViewAsType(source, R.id.postEkbar, "field 'postEmoticonsKeyBoard'", PostEmoticonsKeyBoard.class);
    target.mNavview = Utils.findRequiredViewAsType(source, R.id.post_long_nav_title, "field 'mNavview'", NavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRichTextRecycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRichFileLL = Utils.findRequiredViewAsType(source, R.id.mRichFileLL, "field 'mRichFileLL'", LinearLayout.class);
    target.mRichTextLL = Utils.findRequiredViewAsType(source, R.id.mRichTextLL, "field 'mRichTextLL'", LinearLayout.class);
    // The view is found untyped first, so the same instance both fills the activity field and
    // takes the listener. Every listener passes p0, the clicked view, to the shared handler.
    view = Utils.findRequiredView(source, R.id.mRichTextFormatTV, "field 'mRichTextFormatTV' and method 'onViewClicked'");
    target.mRichTextFormatTV = Utils.castView(view, R.id.mRichTextFormatTV, "field 'mRichTextFormatTV'", TextView.class);
    view2131297870 = view;
    // A debounced listener ignores a repeat click that comes before its posted re-enable has run,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRichTextFormatCloseTV, "field 'mRichTextFormatCloseTV' and method 'onViewClicked'");
    target.mRichTextFormatCloseTV = Utils.castView(view, R.id.mRichTextFormatCloseTV, "field 'mRichTextFormatCloseTV'", ImageView.class);
    view2131297869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six formatting CheckBoxes get no listener here, so any check handling has to be set up
    // by the activity itself.
    target.mRichTextLargeTV = Utils.findRequiredViewAsType(source, R.id.mRichTextLargeTV, "field 'mRichTextLargeTV'", CheckBox.class);
    target.mRichTextSmallTV = Utils.findRequiredViewAsType(source, R.id.mRichTextSmallTV, "field 'mRichTextSmallTV'", CheckBox.class);
    target.mRichTextCenterTV = Utils.findRequiredViewAsType(source, R.id.mRichTextCenterTV, "field 'mRichTextCenterTV'", CheckBox.class);
    target.mRichTextBoldTV = Utils.findRequiredViewAsType(source, R.id.mRichTextBoldTV, "field 'mRichTextBoldTV'", CheckBox.class);
    target.mRichTextCiteTV = Utils.findRequiredViewAsType(source, R.id.mRichTextCiteTV, "field 'mRichTextCiteTV'", CheckBox.class);
    target.mRichTextListTV = Utils.findRequiredViewAsType(source, R.id.mRichTextListTV, "field 'mRichTextListTV'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.topicTextTV, "field 'topicTextTV' and method 'onViewClicked'");
    target.topicTextTV = Utils.castView(view, R.id.topicTextTV, "field 'topicTextTV'", TextView.class);
    view2131298919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only: the activity has no field for this view, and view2131297864 is the
    // only reference kept. The eight bindings after it follow the same pattern.
    view = Utils.findRequiredView(source, R.id.mRichImageTV, "method 'onViewClicked'");
    view2131297864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRichVidoeTV, "method 'onViewClicked'");
    view2131297877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRichAudioTV, "method 'onViewClicked'");
    view2131297855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRichFileTV, "method 'onViewClicked'");
    view2131297863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRichLinkTV, "method 'onViewClicked'");
    view2131297865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRichTopicTV, "method 'onViewClicked'");
    view2131297876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRichContactTV, "method 'onViewClicked'");
    view2131297856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRichEmojiTV, "method 'onViewClicked'");
    view2131297859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRichCorrelationTV, "method 'onViewClicked'");
    view2131297857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostEditRichTextActivity target = this.target;
    // A second unbind throws here instead of reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it holds no views after unbinding; code that reads them
    // later gets null.
    target.postEmoticonsKeyBoard = null;
    target.mNavview = null;
    target.mRecyclerView = null;
    target.mRichFileLL = null;
    target.mRichTextLL = null;
    target.mRichTextFormatTV = null;
    target.mRichTextFormatCloseTV = null;
    target.mRichTextLargeTV = null;
    target.mRichTextSmallTV = null;
    target.mRichTextCenterTV = null;
    target.mRichTextBoldTV = null;
    target.mRichTextCiteTV = null;
    target.mRichTextListTV = null;
    target.topicTextTV = null;

    // Every listener captured the final target, so clearing the listeners lets the activity be
    // released even if the views live on. Each view field is then nulled too.
    view2131297870.setOnClickListener(null);
    view2131297870 = null;
    view2131297869.setOnClickListener(null);
    view2131297869 = null;
    view2131298919.setOnClickListener(null);
    view2131298919 = null;
    view2131297864.setOnClickListener(null);
    view2131297864 = null;
    view2131297877.setOnClickListener(null);
    view2131297877 = null;
    view2131297855.setOnClickListener(null);
    view2131297855 = null;
    view2131297863.setOnClickListener(null);
    view2131297863 = null;
    view2131297865.setOnClickListener(null);
    view2131297865 = null;
    view2131297876.setOnClickListener(null);
    view2131297876 = null;
    view2131297856.setOnClickListener(null);
    view2131297856 = null;
    view2131297859.setOnClickListener(null);
    view2131297859 = null;
    view2131297857.setOnClickListener(null);
    view2131297857 = null;
  }
}
