/*
 * A row of equal-width text segments inside a 1 dp rounded border in the theme color. setTabData
 * rebuilds the segments and keeps the current index where it can. setCurrentTab fills the selected
 * segment with the color and outlines the others. Clicks go through setCurrentTab and, when one is
 * set, OnTabSelectListener.
 */
package cn.net.vellazo.world.widget.tablayout1;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.widget.tablayout1.listener.OnTabSelectListener;

/**
 * 分段选择器：一排等宽的标签，选中的一段填充主题色
 */
public class SegmentTabLayout extends LinearLayout {

    private static final int COLOR = 0xFF00B4B4;
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        // The 1 dp stroke is truncated to whole pixels, for example 2 px at density 2.75.
        border.setStroke((int) getResources().getDisplayMetrics().density, COLOR);
        border.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(border);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles[i]);
            // The single-argument setTextSize is in sp.
            tab.setTextSize(13);
            // Without a listener, a click just selects. With one, a click on the current segment
            // only reports a reselect. Any other click selects first, then reports.
            tab.setOnClickListener(v -> {
                if (mListener == null) {
                    setCurrentTab(position);
                } else if (position == mCurrentTab) {
                    mListener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    mListener.onTabSelect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the old index if it still fits, otherwise uses the last segment. For example,
        // index 3 with two titles becomes 1. With no titles it becomes 0 and no segments exist.
        setCurrentTab(Math.min(mCurrentTab, Math.max(0, titles.length - 1)));
    }

    public void setCurrentTab(int currentTab) {
        // Any index is stored as given. One with no matching segment leaves all segments
        // unselected.
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? 0xFFFFFFFF : COLOR);
            // 0 is a transparent background, so unselected segments show the border drawable
            // behind them.
            tab.setBackgroundColor(selected ? COLOR : 0);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }
}
