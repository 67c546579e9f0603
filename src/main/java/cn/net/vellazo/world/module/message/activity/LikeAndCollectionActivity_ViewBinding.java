/*
 * Connects the activity's view fields and click handlers to its view tree. The constructor looks
 * up six required views by id and assigns them to the activity, and wires the publish and face
 * buttons to clickSend and seitchFace through debouncing listeners. unbind reverses all of this
 * and may run only once per binding.
 */
package cn.net.vellazo.world.module.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity_ViewBinding;
import cn.net.vellazo.world.widget.Edit.mention.view.PostEditText;
import cn.net.vellazo.world.widget.emoji.PostEmoticonsReplyBoard;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LikeAndCollectionActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private LikeAndCollectionActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131299302;

  private View view2131296850;

  public LikeAndCollectionActivity_ViewBinding(LikeAndCollectionActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LikeAndCollectionActivity_ViewBinding(final LikeAndCollectionActivity target,
      View source) {
    // The base binding runs first and binds the fields declared in the base activity.
    super(target, source);
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.postEmoticonsReplyBoard = Utils.findRequiredViewAsType(source, R.id.postReplyBoard, "field 'postEmoticonsReplyBoard'", PostEmoticonsReplyBoard.class);
    target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.editPanelReplyEt, "field 'editPanelReplyEt'", PostEditText.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.editLinkIv = Utils.findRequiredViewAsType(source, R.id.editPanelLinkIv, "field 'editLinkIv'", ImageView.class);
    target.editAboutIv = Utils.findRequiredViewAsType(source, R.id.editPanelAboutIv, "field 'editAboutIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'clickSend'");
    view2131299302 = view;
    // The debouncing listener ignores a rapid second tap, so one tap calls clickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.editPanelFaceIv, "method 'seitchFace'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seitchFace();
      }
    });
  }

  @Override
  public void unbind() {
    LikeAndCollectionActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was already set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postEmoticonsReplyBoard = null;
    target.editPanelReplyEt = null;
    target.rlInput = null;
    target.editLinkIv = null;
    target.editAboutIv = null;
    target.refreshLayout = null;

    view2131299302.setOnClickListener(null);
    view2131299302 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;

    // The base bindings are cleared after this class's own fields and listeners.
    super.unbind();
  }
}
