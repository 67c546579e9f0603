/*
 * A horizontally scrolling tab bar. A single LinearLayout strip holds one TextView per Tab and
 * draws an indicator bar under mSelectedTab. selectTab recolors the old and new tabs, scrolls the
 * new one toward the center, and notifies listeners. setupWithViewPager wires selection both ways.
 * A page-change listener selects the matching tab, and the single mOnTabSelectedListener is
 * replaced with one that moves the pager. A DataSetObserver rebuilds the tabs from the adapter
 * titles whenever the adapter changes.
 */
package cn.net.vellazo.world.widget.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import cn.net.vellazo.world.R;

/**
 * 可与ViewPager联动的标签栏：选中的标签文字变色，下方画指示线
 */
public class XTabLayout extends HorizontalScrollView {

    /**
     * The strip is the scroll view's only child, and its child order matches mTabs.
     */
    private final LinearLayout mTabStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private Tab mSelectedTab;
    /**
     * The single replaceable listener. selectTab calls it before any listener from
     * mSelectedListeners.
     */
    private OnTabSelectedListener mOnTabSelectedListener;
    private final List<OnTabSelectedListener> mSelectedListeners = new ArrayList<>();
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mPagerAdapterObserver;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mIndicatorWidth;
    private final int mTextColor;
    private final int mSelectedTextColor;
    private final float mTextSize;
    private final boolean mScrollable;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // fillViewport lets fixed-mode tabs with weight 1 stretch over the full width when their
        // content is narrower.
        setFillViewport(true);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XTabLayout);
        mIndicatorPaint.setColor(a.getColor(R.styleable.XTabLayout_tabIndicatorColor, 0xFF00B4B4));
        mIndicatorHeight = a.getDimensionPixelSize(R.styleable.XTabLayout_tabIndicatorHeight, (int) (2 * density));
        // A value of 0 means the indicator is as wide as the tab. A larger value is capped at the
        // tab's width.
        mIndicatorWidth = a.getDimensionPixelSize(R.styleable.XTabLayout_tabLineWidth, 0);
        mTextColor = a.getColor(R.styleable.XTabLayout_tabTextColor, 0xFF666666);
        mSelectedTextColor = a.getColor(R.styleable.XTabLayout_tabSelectedTextColor, 0xFF333333);
        // The default is 15 sp in pixels, and Tab applies it with COMPLEX_UNIT_PX.
        mTextSize = a.getDimension(R.styleable.XTabLayout_tabTitleSize, 15 * getResources().getDisplayMetrics().scaledDensity);
        // A tabMode of 0 makes the tabs scrollable (wrap content). Any other value, including the
        // default 1, makes them fixed and equal width.
        mScrollable = a.getInt(R.styleable.XTabLayout_tabMode, 1) == 0;
        a.recycle();
        mTabStrip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (mSelectedTab == null) return;
                // Normally the tab's TextView is a direct child of the strip. If it has been
                // wrapped, for example by BadgeView's container, the wrapper is measured instead,
                // so left and width stay in strip coordinates.
                View v = mSelectedTab.mView.getParent() == this ? mSelectedTab.mView : (View) mSelectedTab.mView.getParent();
                int w = mIndicatorWidth > 0 ? Math.min(mIndicatorWidth, v.getWidth()) : v.getWidth();
                // The indicator is centered in the tab. For example, a 200 px tab with a 60 px
                // indicator gives left = v.getLeft() + 70.
                int left = v.getLeft() + (v.getWidth() - w) / 2;
                canvas.drawRect(left, getHeight() - mIndicatorHeight, left + w, getHeight(), mIndicatorPaint);
            }
        };
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private Tab newTab() {
        return new Tab(this);
    }

    private void addTab(Tab tab) {
        // The position is the index at the time the tab is added. It stays valid only because tabs
        // are never removed one at a time.
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        LinearLayout.LayoutParams lp = mScrollable
                ? new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        mTabStrip.addView(tab.mView, lp);
        // The first tab added becomes selected automatically.
        if (mSelectedTab == null) selectTab(tab);
    }

    private void removeAllTabs() {
        mTabStrip.removeAllViews();
        mTabs.clear();
        // Clears the selection without calling any listener.
        mSelectedTab = null;
    }

    public Tab getTabAt(int index) {
        // An index out of range returns null instead of throwing.
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    /** 只保留一个监听，setupWithViewPager设置的也会被替换 */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // A listener already in the list is ignored.
        if (!mSelectedListeners.contains(listener)) mSelectedListeners.add(listener);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Detaches the observer from the previous adapter so that adapter stops rebuilding these
        // tabs.
        if (mViewPager != null && mPagerAdapter != null) mPagerAdapter.unregisterDataSetObserver(mPagerAdapterObserver);
        mViewPager = viewPager;
        mPagerAdapter = viewPager.getAdapter();
        if (mPagerAdapter == null) throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
        // Replaces any listener set earlier with setOnTabSelectedListener.
        setOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager));
        // The observer is created once and reused, so the same instance can be unregistered later.
        if (mPagerAdapterObserver == null) {
            mPagerAdapterObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populateFromPagerAdapter();
                }
            };
        }
        mPagerAdapter.registerDataSetObserver(mPagerAdapterObserver);
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        OnTabSelectedListener pagerListener = mOnTabSelectedListener;
        // The pager listener is held back during the rebuild, so the automatic selection of tab 0
        // in addTab does not move the pager to page 0.
        mOnTabSelectedListener = null;
        removeAllTabs();
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            addTab(newTab().setText(mPagerAdapter.getPageTitle(i)));
        }
        mOnTabSelectedListener = pagerListener;
        // With the listener restored, this selects the tab for the pager's current page. The pager
        // is then told to go to the page it is already on.
        if (mViewPager != null && mPagerAdapter.getCount() > 0) {
            Tab tab = getTabAt(mViewPager.getCurrentItem());
            if (tab != null && tab != mSelectedTab) selectTab(tab);
        }
    }

    void selectTab(Tab tab) {
        Tab old = mSelectedTab;
        // A copy, so the single listener can be put first without changing mSelectedListeners, and
        // so listeners that change the list during the callbacks do not disturb the loop.
        List<OnTabSelectedListener> listeners = new ArrayList<>(mSelectedListeners);
        if (mOnTabSelectedListener != null) listeners.add(0, mOnTabSelectedListener);
        // Selecting the current tab again only calls onTabReselected. The views are left
        // unchanged.
        if (old == tab) {
            for (OnTabSelectedListener l : listeners) l.onTabReselected(tab);
            return;
        }
        mSelectedTab = tab;
        if (old != null) {
            old.updateView(false);
            for (OnTabSelectedListener l : listeners) l.onTabUnselected(old);
        }
        if (tab != null) {
            tab.updateView(true);
            final View v = tab.mView;
            // Posted so that widths are known after layout. This scrolls to center the tab: for
            // example, left 600, width 200 and a 1080 px bar give 600 - 440 = 160.
            post(() -> smoothScrollTo(v.getLeft() - (getWidth() - v.getWidth()) / 2, 0));
            for (OnTabSelectedListener l : listeners) l.onTabSelected(tab);
        }
        // Redraws the strip so dispatchDraw moves the indicator.
        mTabStrip.invalidate();
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * One tab: its TextView, its owning layout, and its index in mTabs (-1 until added).
     */
    public static final class Tab {
        private final XTabLayout mParent;
        private final TextView mView;
        private CharSequence mText;
        private int mPosition = -1;

        Tab(XTabLayout parent) {
            mParent = parent;
            mView = new TextView(parent.getContext());
            mView.setGravity(Gravity.CENTER);
            mView.setSingleLine();
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            mView.setPadding(pad, 0, pad, 0);
            mView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.mTextSize);
            // A click goes through selectTab, so clicking the tab that is already selected counts
            // as a reselect.
            mView.setOnClickListener(v -> select());
            updateView(false);
        }

        public Tab setText(CharSequence text) {
            mText = text;
            mView.setText(text);
            return this;
        }

        public int getPosition() {
            return mPosition;
        }

        /** 标签的View（TextView） */
        public TextView getView() {
            return mView;
        }

        public boolean isSelected() {
            // The selection lives in the parent and is compared by identity.
            return mParent.mSelectedTab == this;
        }

        public void select() {
            mParent.selectTab(this);
        }

        void updateView(boolean selected) {
            mView.setSelected(selected);
            mView.setTextColor(selected ? mParent.mSelectedTextColor : mParent.mTextColor);
        }
    }

    /** ViewPager翻页时选中对应标签 */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * A weak reference, so the pager holding this listener does not keep a discarded tab
         * layout alive.
         */
        private final WeakReference<XTabLayout> mTabLayoutRef;

        public TabLayoutOnPageChangeListener(XTabLayout tabLayout) {
            mTabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            XTabLayout tabLayout = mTabLayoutRef.get();
            if (tabLayout == null) return;
            Tab tab = tabLayout.getTabAt(position);
            // The isSelected check ends the loop of tab select, then setCurrentItem, then
            // onPageSelected: the second time round, the tab is already selected.
            if (tab != null && !tab.isSelected()) tab.select();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /** 选中标签时ViewPager翻到对应页 */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager mViewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            // The tab's position matches the adapter's page index, because tabs are built in
            // getCount order.
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }
}
