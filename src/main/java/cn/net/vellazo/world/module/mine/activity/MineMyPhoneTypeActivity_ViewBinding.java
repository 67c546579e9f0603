/*
 * Attaches the twenty-one views that MineMyPhoneTypeActivity uses from a root view and routes
 * clicks on both the comment-edit text and the publish button to the same goEdit method. A failed
 * lookup of any id throws while binding. unbind nulls every field, detaches both click listeners
 * and throws if it is called a second time.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class MineMyPhoneTypeActivity_ViewBinding implements Unbinder {
  private MineMyPhoneTypeActivity target;

  /**
   * These two fields hold the clickable views so that unbind can remove their listeners.
   */
  private View view2131298168;

  private View view2131298094;

  @UiThread
  public MineMyPhoneTypeActivity_ViewBinding(MineMyPhoneTypeActivity target) {
    // With no root view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMyPhoneTypeActivity_ViewBinding(final MineMyPhoneTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneImg = Utils.findRequiredViewAsType(source, R.id.mine_my_phone_type_img, "field 'mPhoneImg'", ImageView.class);
    target.mUsePhone = Utils.findRequiredViewAsType(source, R.id.mine_my_phone_type_tv_circle, "field 'mUsePhone'", TextView.class);
    target.mPercent = Utils.findRequiredViewAsType(source, R.id.mine_my_phone_type_tv_beat_percent, "field 'mPercent'", TextView.class);
    target.mTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_my_phone_recycler_tag_list, "field 'mTagRecyclerView'", RecyclerView.class);
    target.mServiceRecycler = Utils.findRequiredViewAsType(source, R.id.mine_my_phone_type_service_rv_list, "field 'mServiceRecycler'", RecyclerView.class);
    // This view is bound as a plain View with no cast, because the activity only changes its
    // visibility.
    target.serviceI = Utils.findRequiredView(source, R.id.view_i, "field 'serviceI'");
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.mine_my_phone_type_tv_service, "field 'serviceName'", TextView.class);
    target.mPlateImg = Utils.findRequiredViewAsType(source, R.id.mine_my_phone_type_iv_plate, "field 'mPlateImg'", ImageView.class);
    target.mPlateImgTop = Utils.findRequiredViewAsType(source, R.id.mine_my_phone_type_iv_plate_top, "field 'mPlateImgTop'", TextView.class);
    target.mTotalList = Utils.findRequiredViewAsType(source, R.id.mine_my_phone_type_tv_total_list, "field 'mTotalList'", TextView.class);
    target.mRankWhat = Utils.findRequiredViewAsType(source, R.id.mine_my_phone_type_tv_rank_what, "field 'mRankWhat'", TextView.class);
    target.mPlayImg = Utils.findRequiredViewAsType(source, R.id.mine_my_phone_type_iv_play, "field 'mPlayImg'", ImageView.class);
    target.mGameTotalList = Utils.findRequiredViewAsType(source, R.id.mine_my_phone_type_tv_game_total_list, "field 'mGameTotalList'", TextView.class);
    target.mRankWhatGame = Utils.findRequiredViewAsType(source, R.id.mine_my_phone_type_tv_game_rank_what, "field 'mRankWhatGame'", TextView.class);
    target.mCommitnNot = Utils.findRequiredViewAsType(source, R.id.my_phone_commit_not, "field 'mCommitnNot'", ConstraintLayout.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.my_phone_st_num, "field 'mRatingBar'", RatingBar.class);
    target.mCommitText = Utils.findRequiredViewAsType(source, R.id.my_phone_my_commit_text, "field 'mCommitText'", TextView.class);
    target.mCommitTime = Utils.findRequiredViewAsType(source, R.id.my_phone_my_commit_time, "field 'mCommitTime'", TextView.class);
    // A debounced listener drops rapid repeat taps, so the editor or toast appears only once.
    view = Utils.findRequiredView(source, R.id.my_phone_my_commit_edit, "field 'mCommitEdit' and method 'goEdit'");
    target.mCommitEdit = Utils.castView(view, R.id.my_phone_my_commit_edit, "field 'mCommitEdit'", TextView.class);
    view2131298168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEdit();
      }
    });
    // The publish button also calls goEdit, so both controls share the product-id check.
    view = Utils.findRequiredView(source, R.id.mine_my_phone_type_btn_publish, "field 'mPubLish' and method 'goEdit'");
    target.mPubLish = Utils.castView(view, R.id.mine_my_phone_type_btn_publish, "field 'mPubLish'", Button.class);
    view2131298094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEdit();
      }
    });
    // mExample is bound last; if its id is missing, the click listeners above are already attached
    // when the lookup throws.
    target.mExample = Utils.findRequiredViewAsType(source, R.id.example, "field 'mExample'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMyPhoneTypeActivity target = this.target;
    // Clearing target first makes any later call throw, because the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneImg = null;
    target.mUsePhone = null;
    target.mPercent = null;
    target.mTagRecyclerView = null;
    target.mServiceRecycler = null;
    target.serviceI = null;
    target.serviceName = null;
    target.mPlateImg = null;
    target.mPlateImgTop = null;
    target.mTotalList = null;
    target.mRankWhat = null;
    target.mPlayImg = null;
    target.mGameTotalList = null;
    target.mRankWhatGame = null;
    target.mCommitnNot = null;
    target.mRatingBar = null;
    target.mCommitText = null;
    target.mCommitTime = null;
    target.mCommitEdit = null;
    target.mPubLish = null;
    target.mExample = null;

    // Both listeners capture the activity, so they are detached before the view references are
    // dropped.
    view2131298168.setOnClickListener(null);
    view2131298168 = null;
    view2131298094.setOnClickListener(null);
    view2131298094 = null;
  }
}
