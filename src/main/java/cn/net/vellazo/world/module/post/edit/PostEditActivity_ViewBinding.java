/*
 * Binds the post-editing activity's layout to its fields and wires eight clickable views to the
 * activity's handler methods. The two-argument constructor does all the lookups in one pass and
 * writes straight into the activity's fields. It keeps each clickable view in a private field so
 * that unbind can later detach the listeners. unbind must run at most once: it clears the
 * activity's view fields and every listener, and a second call throws.
 */
package cn.net.vellazo.world.module.post.edit;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.Edit.mention.view.PostEditText;
import cn.net.vellazo.world.widget.emoji.PostEmoticonsKeyBoard;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.header.NavView;

/**
 * Implements Unbinder so the activity can release every view reference through one unbind call
 * when its views go away.
 */
public class PostEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the sign that the bindings
   * are already cleared.
   */
  private PostEditActivity target;

  /**
   * This and the seven view fields below hold only the views that got click listeners, so unbind
   * can reach them again even when the activity keeps no field for the view.
   */
  private View view2131296852;

  private View view2131296854;

  private View view2131296850;

  private View view2131296851;

  private View view2131296849;

  private View view2131296847;

  private View view2131296843;

  private View view2131298343;

  /**
   * Searches from the window's decor view, which covers the whole activity layout. The content
   * view must already be set, or the required lookups below find nothing and throw.
   */
  public PostEditActivity_ViewBinding(PostEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostEditActivity_ViewBinding(final PostEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted description is used only to name the field in that error.
    target.postEmoticonsKeyBoard = Utils.findRequiredViewAsType(source, R.id.postEkbar, "field 'postEmoticonsKeyBoard'", PostEmoticonsKeyBoard.class);
    target.postEditContentEt = Utils.findRequiredViewAsType(source, R.id.postEditContentEt, "field 'postEditContentEt'", PostEditText.class);
    target.postEditTitleEt = Utils.findRequiredViewAsType(source, R.id.postEditTitleEt, "field 'postEditTitleEt'", EditText.class);
    target.postSelectCirTv = Utils.findRequiredViewAsType(source, R.id.postSelectCirTv, "field 'postSelectCirTv'", TextView.class);
    target.postSelectedCirCl = Utils.findRequiredViewAsType(source, R.id.postSelectedCirCl, "field 'postSelectedCirCl'", ConstraintLayout.class);
    target.postSelectedCirThemeTv = Utils.findRequiredViewAsType(source, R.id.postSelectedCirThemeTv, "field 'postSelectedCirThemeTv'", TextView.class);
    target.postSelectedCirClTv = Utils.findRequiredViewAsType(source, R.id.postSelectedCirClTv, "field 'postSelectedCirClTv'", TextView.class);
    target.postCirIv = Utils.findRequiredViewAsType(source, R.id.postCirIv, "field 'postCirIv'", ImageView.class);
    // The view is fetched untyped first so that one instance can both be cast into the activity
    // field and receive the click listener. The description names the field and the handler so a
    // missing view reports both.
    view = Utils.findRequiredView(source, R.id.editPanelPhotoIv, "field 'mEditPanelPhotoIv' and method 'photo'");
    target.mEditPanelPhotoIv = Utils.castView(view, R.id.editPanelPhotoIv, "field 'mEditPanelPhotoIv'", ImageView.class);
    view2131296852 = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has run
    // the re-enable it posted. A fast double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo();
      }
    });
    view = Utils.findRequiredView(source, R.id.editPanelVideoIv, "field 'mEditPanelVideoIv' and method 'video'");
    target.mEditPanelVideoIv = Utils.castView(view, R.id.editPanelVideoIv, "field 'mEditPanelVideoIv'", ImageView.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
    view = Utils.findRequiredView(source, R.id.editPanelFaceIv, "field 'mEditPanelFaceIv' and method 'seitchFace'");
    target.mEditPanelFaceIv = Utils.castView(view, R.id.editPanelFaceIv, "field 'mEditPanelFaceIv'", ImageView.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seitchFace();
      }
    });
    view = Utils.findRequiredView(source, R.id.editPanelLinkIv, "field 'mEditPanelLinkIv' and method 'intentLink'");
    target.mEditPanelLinkIv = Utils.castView(view, R.id.editPanelLinkIv, "field 'mEditPanelLinkIv'", ImageView.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.editPanelAboutIv, "field 'mEditPanelAbhoutIv' and method 'intentABout'");
    target.mEditPanelAbhoutIv = Utils.castView(view, R.id.editPanelAboutIv, "field 'mEditPanelAbhoutIv'", ImageView.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentABout();
      }
    });
    view = Utils.findRequiredView(source, R.id.editHideTitleTv, "field 'mEditHideTitleTv' and method 'hideTitle'");
    target.mEditHideTitleTv = Utils.castView(view, R.id.editHideTitleTv, "field 'mEditHideTitleTv'", TextView.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.editAddTagTv, "field 'mEditAddTagTv' and method 'addTag'");
    target.mEditAddTagTv = Utils.castView(view, R.id.editAddTagTv, "field 'mEditAddTagTv'", TextView.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTag();
      }
    });
    // These four views are bound as fields only; no click handling is attached here.
    target.mEditFlowLayout = Utils.findRequiredViewAsType(source, R.id.editFlowLayout, "field 'mEditFlowLayout'", TagFlowLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNavview = Utils.findRequiredViewAsType(source, R.id.post_nav_title, "field 'mNavview'", NavView.class);
    target.mRecyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerViewVideo, "field 'mRecyclerViewVideo'", RecyclerView.class);
    // This view is bound for its click only. The activity gets no field for it, so view2131298343
    // is the only reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.postEditCircleCl, "method 'selectCircle'");
    view2131298343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCircle();
      }
    });
  }

  @Override
  public void unbind() {
    PostEditActivity target = this.target;
    // Guards against a double unbind, which would otherwise reach the view fields below after they
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    // Nulling the activity's fields stops it from holding views after they are gone; code that
    // reads them after unbind sees null.
    target.postEmoticonsKeyBoard = null;
    target.postEditContentEt = null;
    target.postEditTitleEt = null;
    target.postSelectCirTv = null;
    target.postSelectedCirCl = null;
    target.postSelectedCirThemeTv = null;
    target.postSelectedCirClTv = null;
    target.postCirIv = null;
    target.mEditPanelPhotoIv = null;
    target.mEditPanelVideoIv = null;
    target.mEditPanelFaceIv = null;
    target.mEditPanelLinkIv = null;
    target.mEditPanelAbhoutIv = null;
    target.mEditHideTitleTv = null;
    target.mEditAddTagTv = null;
    target.mEditFlowLayout = null;
    target.mRecyclerView = null;
    target.mNavview = null;
    target.mRecyclerViewVideo = null;

    // Each anonymous listener captured the final target, so clearing it stops the views from
    // keeping the activity reachable. The view fields are then nulled as well.
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131298343.setOnClickListener(null);
    view2131298343 = null;
  }
}
