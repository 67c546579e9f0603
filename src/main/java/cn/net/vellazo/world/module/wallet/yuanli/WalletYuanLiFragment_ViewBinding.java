/*
 * Binds the wallet yuan-li fragment's views and click handlers to its fields, then undoes that on
 * teardown. The constructor looks up each required view in the inflated source tree and assigns
 * typed references into the target fragment's fields. It also attaches debounced listeners that
 * forward clicks to fragment methods. Views that carry listeners are kept here so unbind can
 * detach them later. The constructor runs once after inflation and unbind once before the view
 * tree is dropped; a second unbind throws.
 */
package cn.net.vellazo.world.module.wallet.yuanli;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletYuanLiFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private WalletYuanLiFragment target;

    /**
     * Views that carry click listeners, kept so unbind can remove each listener. The other bound
     * views need no handle here because nothing is attached to them.
     */
    private View yuanLiCountAddTvView;
    private View yuanliNameTopTvView;
    private View yuliAdView;
    private View taskllView;
    private View gamellView;
    private View occupationllView;
    private View userStonellView;

    /**
     * Every lookup is required: ButterKnife's Utils throws IllegalStateException naming the quoted
     * field or method when the id is absent from source or the view is not of the requested class.
     * So a layout missing any of these ids fails here rather than later with a null field.
     */
    public WalletYuanLiFragment_ViewBinding(final WalletYuanLiFragment target, View source) {
        this.target = target;

        // Reused for each listener-bearing view in turn. After each block its value is copied into
        // the matching field before the next lookup replaces it.
        View view;
        target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mWalletYuanLiAnimIv = Utils.findRequiredViewAsType(source, R.id.mWalletYuanLiAnimIv, "field 'mWalletYuanLiAnimIv'", ImageView.class);
        target.mYuanLiCountTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiCountTv, "field 'mYuanLiCountTv'", TextView.class);
        // This view is both a field and a click source, so it is found untyped once and cast for
        // the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.mYuanLiCountAddTv, "field 'mYuanLiCountAddTv' and method 'clickYuanLiCountAddTv'");
        target.mYuanLiCountAddTv = Utils.castView(view, R.id.mYuanLiCountAddTv, "field 'mYuanLiCountAddTv'", TextView.class);
        yuanLiCountAddTvView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
        // thread, runs, so a fast double tap calls the fragment method once. The anonymous
        // listener captures target, which is why unbind must clear it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickYuanLiCountAddTv();
            }
        });
        target.mYuanLiEstimateTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiEstimateTv, "field 'mYuanLiEstimateTv'", TextView.class);
        target.mUserStoneName = Utils.findRequiredViewAsType(source, R.id.mUserStoneName, "field 'mUserStoneName'", TextView.class);
        target.mYuanLiTotalCountTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiTotalCountTv, "field 'mYuanLiTotalCountTv'", TextView.class);
        target.mYuanLiTotalPersonTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiTotalPersonTv, "field 'mYuanLiTotalPersonTv'", TextView.class);
        target.mYuanLiTodayGCTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiTodayGCTv, "field 'mYuanLiTodayGCTv'", TextView.class);
        target.mYuanLiToBeOpenTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiToBeOpenTv, "field 'mYuanLiToBeOpenTv'", TextView.class);
        target.mYuanLiGameSumTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiGameSumTv, "field 'mYuanLiGameSumTv'", TextView.class);
        target.mYuanLiTaskSumTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiTaskSumTv, "field 'mYuanLiTaskSumTv'", TextView.class);
        target.mYuanLiTotalTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiTotalTv, "field 'mYuanLiTotalTv'", TextView.class);
        target.mTvYuanliNameTop = Utils.findRequiredViewAsType(source, R.id.mTvYuanliNameTop, "field 'mTvYuanliNameTop'", TextView.class);
        target.mIvYuanliNameTop = Utils.findRequiredViewAsType(source, R.id.mIvYuanliNameTop, "field 'mIvYuanliNameTop'", ImageView.class);
        target.mYuanLiOccupationSumTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiOccupationSumTv, "field 'mYuanLiOccupationSumTv'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // From here on the views are listener-only: the fragment has no field for them, so the
        // description names only the method and no cast is done.
        view = Utils.findRequiredView(source, R.id.mYuanliNameTopTv, "method 'onYs'");
        yuanliNameTopTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYs();
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvYuliAd, "method 'clickYuliAd'");
        yuliAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickYuliAd();
            }
        });
        view = Utils.findRequiredView(source, R.id.mTaskll, "method 'clickTaskDetail'");
        taskllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTaskDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.mGamell, "method 'clickGameDetail'");
        gamellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGameDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.mOccupationll, "method 'clickOccupationDetail'");
        occupationllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOccupationDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.mUserStonell, "method 'clickmUserStoneDetail'");
        userStonellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickmUserStoneDetail();
            }
        });
    }

    /**
     * Releases every reference made by the constructor; it may be called at most once.
     */
    @Override
    public void unbind() {
        WalletYuanLiFragment target = this.target;
        // Checked and cleared before any other work, so a second call fails fast instead of
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old view tree be collected while the
        // fragment instance itself lives on.
        target.mXTabLayout = null;
        target.mViewPager = null;
        target.mWalletYuanLiAnimIv = null;
        target.mYuanLiCountTv = null;
        target.mYuanLiCountAddTv = null;
        target.mYuanLiEstimateTv = null;
        target.mUserStoneName = null;
        target.mYuanLiTotalCountTv = null;
        target.mYuanLiTotalPersonTv = null;
        target.mYuanLiTodayGCTv = null;
        target.mYuanLiToBeOpenTv = null;
        target.mYuanLiGameSumTv = null;
        target.mYuanLiTaskSumTv = null;
        target.mYuanLiTotalTv = null;
        target.mTvYuanliNameTop = null;
        target.mIvYuanliNameTop = null;
        target.mYuanLiOccupationSumTv = null;
        target.mSmartRefreshLayout = null;

        // Detaching the listeners matters because each one holds the fragment. A view kept alive
        // elsewhere would otherwise keep the fragment reachable and still route clicks to it.
        yuanLiCountAddTvView.setOnClickListener(null);
        yuanLiCountAddTvView = null;
        yuanliNameTopTvView.setOnClickListener(null);
        yuanliNameTopTvView = null;
        yuliAdView.setOnClickListener(null);
        yuliAdView = null;
        taskllView.setOnClickListener(null);
        taskllView = null;
        gamellView.setOnClickListener(null);
        gamellView = null;
        occupationllView.setOnClickListener(null);
        occupationllView = null;
        userStonellView.setOnClickListener(null);
        userStonellView = null;
    }
}
