/*
 * ButterKnife binding for the long-post editor. The constructor looks up each view by id and
 * stores it in the activity's fields. It also wires five clickable views to activity methods
 * through DebouncingOnClickListener. unbind reverses all of this and may be called only once,
 * after the activity no longer needs its views.
 */
package cn.net.vellazo.world.module.post.edit;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.Edit.RichTextEditor;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.header.NavView;

public class PostLongEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private PostLongEditActivity target;

  /**
   * Each clickable view is kept here because unbind must remove every listener. Two of these
   * views, parents and rich_castsimg, have no field on the activity at all.
   */
  private View postSelectCirTvView;

  private View mEditAddTagTvView;

  private View mEditHideTitleTvView;

  private View parentsView;

  private View richCastsimgView;

  public PostLongEditActivity_ViewBinding(PostLongEditActivity target) {
    // Binding against the window's decor view finds views anywhere in the activity. It must run
    // after the content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PostLongEditActivity_ViewBinding(final PostLongEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has a different type. A layout lacking any of these ids therefore fails here, at
    // bind time, rather than later.
    target.mNavview = Utils.findRequiredViewAsType(source, R.id.navview, "field 'mNavview'", NavView.class);
    target.richTextEd = Utils.findRequiredViewAsType(source, R.id.rich_text_ed, "field 'richTextEd'", RichTextEditor.class);
    view = Utils.findRequiredView(source, R.id.post_select_cir_tv, "field 'postSelectCirTv' and method 'selectCircle'");
    target.postSelectCirTv = Utils.castView(view, R.id.post_select_cir_tv, "field 'postSelectCirTv'", TextView.class);
    postSelectCirTvView = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs on the main
    // thread, so a quick double tap calls selectCircle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCircle();
      }
    });
    target.postCirIv = Utils.findRequiredViewAsType(source, R.id.post_cir_iv, "field 'postCirIv'", ImageView.class);
    target.postSelectedCirThemeTv = Utils.findRequiredViewAsType(source, R.id.post_selected_cir_theme_tv, "field 'postSelectedCirThemeTv'", TextView.class);
    target.postSelectedCirClTv = Utils.findRequiredViewAsType(source, R.id.post_selected_cir_cl_tv, "field 'postSelectedCirClTv'", TextView.class);
    target.postSelectedCirCl = Utils.findRequiredViewAsType(source, R.id.post_selected_cir_cl, "field 'postSelectedCirCl'", ConstraintLayout.class);
    target.postLocationTv = Utils.findRequiredViewAsType(source, R.id.post_location_tv, "field 'postLocationTv'", TextView.class);
    target.postEditModelTv = Utils.findRequiredViewAsType(source, R.id.post_edit_model_tv, "field 'postEditModelTv'", TextView.class);
    target.mEditFlowLayout = Utils.findRequiredViewAsType(source, R.id.mEditFlowLayout, "field 'mEditFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.mEditAddTagTv, "field 'mEditAddTagTv' and method 'addTag'");
    target.mEditAddTagTv = Utils.castView(view, R.id.mEditAddTagTv, "field 'mEditAddTagTv'", TextView.class);
    mEditAddTagTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTag();
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditHideTitleTv, "field 'mEditHideTitleTv' and method 'hideTitle'");
    target.mEditHideTitleTv = Utils.castView(view, R.id.mEditHideTitleTv, "field 'mEditHideTitleTv'", TextView.class);
    mEditHideTitleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideTitle();
      }
    });
    target.postTitleEt = Utils.findRequiredViewAsType(source, R.id.post_title_et, "field 'postTitleEt'", EditText.class);
    // Only a click is bound for the parent container: tapping outside the inputs calls
    // hindKeyboard.
    view = Utils.findRequiredView(source, R.id.parents, "method 'hindKeyboard'");
    parentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hindKeyboard();
      }
    });
    // rich_castsimg has no activity field, and its tap calls photo.
    view = Utils.findRequiredView(source, R.id.rich_castsimg, "method 'photo'");
    richCastsimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo();
      }
    });
  }

  @Override
  public void unbind() {
    PostLongEditActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of acting on views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so those views are no longer reachable through the
    // activity.
    target.mNavview = null;
    target.richTextEd = null;
    target.postSelectCirTv = null;
    target.postCirIv = null;
    target.postSelectedCirThemeTv = null;
    target.postSelectedCirClTv = null;
    target.postSelectedCirCl = null;
    target.postLocationTv = null;
    target.postEditModelTv = null;
    target.mEditFlowLayout = null;
    target.mEditAddTagTv = null;
    target.mEditHideTitleTv = null;
    target.postTitleEt = null;

    // Removing the listeners drops the anonymous listener objects, which each reference the
    // activity.
    postSelectCirTvView.setOnClickListener(null);
    postSelectCirTvView = null;
    mEditAddTagTvView.setOnClickListener(null);
    mEditAddTagTvView = null;
    mEditHideTitleTvView.setOnClickListener(null);
    mEditHideTitleTvView = null;
    parentsView.setOnClickListener(null);
    parentsView = null;
    richCastsimgView.setOnClickListener(null);
    richCastsimgView = null;
  }
}
