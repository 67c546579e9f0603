/*
 * Binds the game detail screen's views into fields of a GameDetailActivity, wires two debounced
 * click handlers, and clears everything again in unbind. The one-argument constructor uses the
 * window's decor view as the lookup root and delegates to the two-argument constructor. That
 * constructor resolves each view by resource id and throws an exception naming the field when a
 * view is missing or has the wrong type. The two clickable views are kept in fields so unbind can
 * detach their listeners. unbind may run only once; a second call throws.
 */
package cn.net.vellazo.world.module.game.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

public class GameDetailActivity_ViewBinding implements Unbinder {
    private GameDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener placed on the mContributionTv view.
     */
    private View view2131297710;
    /**
     * Kept only so unbind can detach the click listener placed on the mGotoCircleTv view, which
     * has no field of its own on the target.
     */
    private View view2131297763;

    @UiThread
    public GameDetailActivity_ViewBinding(GameDetailActivity target) {
        // The activity's content view must already be set, because every lookup below is required
        // and throws if the id is absent from the decor view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
        this.target = target;

        target.mImageIv = Utils.findRequiredViewAsType(source, R.id.mImageIv, "field 'mImageIv'", ImageView.class);
        target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", NavView.class);
        target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.mTitleRl, "field 'mTitleRl'", RelativeLayout.class);
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.mAvatarIv, "field 'mAvatarIv'", ImageView.class);
        target.mGameNameTv = Utils.findRequiredViewAsType(source, R.id.mGameNameTv, "field 'mGameNameTv'", TextView.class);
        target.mGameStarTv = Utils.findRequiredViewAsType(source, R.id.mGameStarTv, "field 'mGameStarTv'", TextView.class);
        target.mGameArticleTv = Utils.findRequiredViewAsType(source, R.id.mGameArticleTv, "field 'mGameArticleTv'", TextView.class);
        target.mGameAttentionTv = Utils.findRequiredViewAsType(source, R.id.mGameAttentionTv, "field 'mGameAttentionTv'", TextView.class);
        target.mGameDownloadTv = Utils.findRequiredViewAsType(source, R.id.mGameDownloadTv, "field 'mGameDownloadTv'", TextView.class);
        target.mDevelopCompanyTv = Utils.findRequiredViewAsType(source, R.id.mDevelopCompanyTv, "field 'mDevelopCompanyTv'", TextView.class);
        target.mPublishCompanyTv = Utils.findRequiredViewAsType(source, R.id.mPublishCompanyTv, "field 'mPublishCompanyTv'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // uses and a missing view reports each of them.
        View view = Utils.findRequiredView(source, R.id.mContributionTv, "field 'mContributionTv' and method 'onGameDownload'");
        target.mContributionTv = Utils.castView(view, R.id.mContributionTv, "field 'mContributionTv'", TextView.class);
        view2131297710 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been released, so a quick double tap calls onGameDownload only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGameDownload();
            }
        });

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.newTopicAppBar = Utils.findRequiredViewAsType(source, R.id.new_topic_app_bar, "field 'newTopicAppBar'", AppBarLayout.class);
        target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
        target.rlNewTopicRoot = Utils.findRequiredViewAsType(source, R.id.rl_new_topic_root, "field 'rlNewTopicRoot'", RelativeLayout.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
        // Only a click handler is bound here and no target field, so this binding field is the
        // only place that holds the view.
        view2131297763 = Utils.findRequiredView(source, R.id.mGotoCircleTv, "method 'onGotoCircle'");
        view2131297763.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotoCircle();
            }
        });
    }

    @Override
    public void unbind() {
        GameDetailActivity target = this.target;
        // A second unbind, or an unbind after a failed construction, fails loudly here instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is cleared before the fields, so any later call trips the guard above.
        this.target = null;

        // Nulling each bound field lets the activity drop its references to the inflated views
        // once unbound.
        target.mImageIv = null;
        target.navTitle = null;
        target.mTitleRl = null;
        target.mAvatarIv = null;
        target.mGameNameTv = null;
        target.mGameStarTv = null;
        target.mGameArticleTv = null;
        target.mGameAttentionTv = null;
        target.mGameDownloadTv = null;
        target.mDevelopCompanyTv = null;
        target.mPublishCompanyTv = null;
        target.mContributionTv = null;
        target.mRecyclerView = null;
        target.newTopicAppBar = null;
        target.mXTabLayout = null;
        target.mViewPager = null;
        target.llBottomSheet = null;
        target.rlNewTopicRoot = null;
        target.flowLayout = null;

        // The anonymous listener captures the activity, so it is removed from the view before the
        // reference is dropped.
        view2131297710.setOnClickListener(null);
        view2131297710 = null;
        view2131297763.setOnClickListener(null);
        view2131297763 = null;
    }
}
