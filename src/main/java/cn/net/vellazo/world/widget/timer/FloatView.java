/*
 * A draggable overlay in the activity's content frame. Builder collects the activity, the child
 * view and the edge flag. The constructor wraps the child, adds itself to android.R.id.content
 * and, after layout, places itself at the right edge two thirds of the way down. It intercepts
 * every touch. Moves beyond the touch slop drag it within the parent's bounds. On release, when
 * needNearEdge is set, it animates to the nearer side. The callback is told about touch down and
 * release.
 */
package cn.net.vellazo.world.widget.timer;

import android.annotation.SuppressLint;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 挂在Activity内容区上的悬浮View：可拖动，松手后（needNearEdge时）贴到最近的左右边
 */
@SuppressLint("ViewConstructor")
public class FloatView extends FrameLayout {

    public interface IFloatViewCallback {
        void upTouch();

        void upHalf(boolean halfView);

        void downTouch();
    }

    private final boolean mNeedNearEdge;
    private final int mTouchSlop;
    private IFloatViewCallback mCallback;
    private float mDownX, mDownY, mStartX, mStartY;
    private boolean mDragging;

    /**
     * Reachable only through Builder.build, which needs both the activity and the view to be set.
     */
    private FloatView(Builder builder) {
        super(builder.activity);
        mNeedNearEdge = builder.needNearEdge;
        mTouchSlop = ViewConfiguration.get(builder.activity).getScaledTouchSlop();
        addView(builder.view);
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        content.addView(this, lp);
        // Posted because widths are 0 before layout. An x of the content width minus own width
        // sits flush with the right edge.
        post(() -> {
            setX(content.getWidth() - getWidth());
            setY(content.getHeight() * 2f / 3);
        });
    }

    public void setCallback(IFloatViewCallback callback) {
        mCallback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepting means the child never receives touches, and every gesture is handled
        // in onTouchEvent.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves during the drag,
                // which would shift local coordinates.
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartX = getX();
                mStartY = getY();
                mDragging = false;
                if (mCallback != null) mCallback.downTouch();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX, dy = event.getRawY() - mDownY;
                // Once the slop is exceeded, dragging stays on until the next ACTION_DOWN.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) mDragging = true;
                if (mDragging && parent != null) {
                    // Kept inside the parent. For example, with parent 1080, width 200, start 900
                    // and dx 100, x is limited to 880.
                    setX(Math.max(0, Math.min(mStartX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(mStartY + dy, parent.getHeight() - getHeight())));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mNeedNearEdge && parent != null) {
                    // The side is chosen by comparing the view's center with the parent's. For
                    // example, x 300 and width 200 give 400, which is less than 540, so the view
                    // goes left.
                    boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                    animate().x(left ? 0 : parent.getWidth() - getWidth()).setDuration(200).start();
                    // Always reports false here.
                    if (mCallback != null) mCallback.upHalf(false);
                }
                // Called on every release or cancel, whether or not the view was dragged.
                if (mCallback != null) mCallback.upTouch();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public static class Builder {
        private AppCompatActivity activity;
        private View view;
        private boolean needNearEdge;

        public Builder setActivity(AppCompatActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setNeedNearEdge(boolean needNearEdge) {
            this.needNearEdge = needNearEdge;
            return this;
        }

        public FloatView build() {
            return new FloatView(this);
        }
    }
}
