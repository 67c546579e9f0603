/*
 * A linear layout manager whose smooth scrolls run at an adjustable speed. Each
 * smoothScrollToPosition call builds a new scroller that reads the current MILLISECONDS_PER_INCH,
 * so a setSpeedSlow call changes the pace of later scrolls.
 */
package cn.net.vellazo.world.login.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 使RecyclerView平滑滚动
 */
public class ScollLinearLayoutManager extends LinearLayoutManager {

    /**
     * This is the time per inch of scrolling, so a larger value means a slower scroll. It defaults
     * to 25.
     */
    private float MILLISECONDS_PER_INCH = 25f;
    private Context contxt;

    public ScollLinearLayoutManager(Context context) {
        super(context);
        contxt = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time per pixel is this value divided by screen density. With the default of 25
                // on a density-3 screen, that is about 8.3 ms per pixel.
                return MILLISECONDS_PER_INCH / displayMetrics.density;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public void setSpeedSlow(float MILLISECONDS_PER_INCH) {
        final float density = contxt.getResources().getDisplayMetrics().density;
        // Adds 0.3 × density to the given value. On a density-3 screen, setSpeedSlow(25) stores
        // 25.9.
        this.MILLISECONDS_PER_INCH = 0.3f * density+ MILLISECONDS_PER_INCH;

    }
}
