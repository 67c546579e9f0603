/*
 * A small red oval badge that places itself on the top-right of another view. The constructor
 * takes the target's slot in its parent by inserting a new FrameLayout at the target's index, with
 * the target's layout params. It then puts the target inside, filling it, and adds the badge above
 * it at TOP|END. If the target has no parent, nothing is wrapped and the badge is not attached to
 * any layout. The badge starts GONE and is toggled with show and hide.
 */
package cn.net.vellazo.world.widget.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 红点角标：把目标View包进FrameLayout，角标显示在其右上角
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, View target) {
        super(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        setLayoutParams(lp);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        // The default dot is 4 dp in radius, so 8 dp across.
        setOvalShape(4);
        setVisibility(GONE);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) return;
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetLp = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(context);
        // Reusing the index and layout params keeps the container in exactly the position and size
        // the target had.
        parent.addView(container, index, targetLp);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this);
    }

    private int dip(int dip) {
        // Converts dp to px with rounding. For example, 5 dp at density 2.75 gives 13.75 + 0.5,
        // which truncates to 14.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 角标距目标右上角的边距（dp） */
    public void setBadgeMargin(int badgeMargin) {
        setBadgeMargin(badgeMargin, badgeMargin);
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        // The cast relies on the FrameLayout.LayoutParams set in the constructor. Calling
        // setLayoutParams again requests a new layout with the margins.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.rightMargin = dip(horizontal);
        lp.topMargin = dip(vertical);
        setLayoutParams(lp);
    }

    /** 圆点，半径为radius（dp） */
    public void setOvalShape(int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(0xFFFF3B30);
        drawable.setSize(dip(radius * 2), dip(radius * 2));
        setBackground(drawable);
        // The minimum size equals the drawable's diameter, so an empty or short label still shows
        // a full circle.
        setMinWidth(dip(radius * 2));
        setMinHeight(dip(radius * 2));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
