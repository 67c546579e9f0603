/*
 * Full-screen pager over an image list that grows from, and shrinks back to, the on-screen
 * rectangle of the source image. The setters store data, a loader, the start page and per-page
 * ViewData; watch() builds the adapter, shows the viewer, and after layout shrinks the pager onto
 * the source rectangle and animates it out to full size. A tap on a page, or with doDrag a
 * vertical drag past 15% of the height, calls close(), which shrinks back to the current page's
 * rectangle or fades out, then hides the viewer. Listeners get STATE_COMPLETED_OPEN and
 * STATE_COMPLETED_CLOSE together with the current page's ImageView.
 */
package cn.net.vellazo.world.widget.scalview.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import cn.net.vellazo.world.widget.scalview.ImageLoader;
import cn.net.vellazo.world.widget.scalview.ViewData;

/**
 * 全屏图片预览：watch()后从点中的图片位置展开，左右翻看；点击或（doDrag时）上下拖动关闭，缩回原位置后回调STATE_COMPLETED_CLOSE
 */
public class ImageViewer extends FrameLayout {

    public static final int STATE_COMPLETED_OPEN = 3;
    public static final int STATE_COMPLETED_CLOSE = 7;
    private static final int DURATION = 250;

    public interface OnPreviewStatusListener {
        void onPreviewStatus(int state, ImageView imageView);
    }

    private final ViewPager mViewPager;
    private ImageView mCurrentView;
    /**
     * The platform's minimum movement before a gesture counts as a drag, used to tell a tap from a
     * drag.
     */
    private final int mTouchSlop;
    /**
     * Starts as an empty list so getCount() works even if setImageData was never called.
     */
    private List<?> mImageData = new ArrayList<>();
    private List<ViewData> mViewData;
    private ImageLoader mImageLoader;
    private int mStartPosition;
    private boolean mDoDrag;
    /**
     * Only the value 1 makes the image shrink while dragging; any other value only moves it.
     */
    private int mDragType;
    private OnPreviewStatusListener mStatusListener;
    private float mDownX, mDownY;
    private boolean mDragging;

    public ImageViewer(Context context) {
        this(context, null);
    }

    public ImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(Color.BLACK);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(INVISIBLE);
    }

    public void doDrag(boolean doDrag) {
        mDoDrag = doDrag;
    }

    /** 拖动方式：1拖动时图片随手缩小，其它只移动 */
    public void setDragType(int dragType) {
        mDragType = dragType;
    }

    public void setOnPreviewStatusListener(OnPreviewStatusListener listener) {
        mStatusListener = listener;
    }

    public void setImageData(List<?> imageData) {
        mImageData = imageData == null ? new ArrayList<>() : imageData;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setStartPosition(int position) {
        mStartPosition = position;
    }

    public void setViewData(List<ViewData> viewData) {
        mViewData = viewData;
    }

    /** 打开预览 */
    public void watch() {
        // A new adapter is set on each call, so data changed through the setters takes effect on
        // the next watch().
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Every page gets a new FIT_CENTER ImageView that closes the preview on tap; the
                // loader fills it if one is set.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> close());
                container.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (mImageLoader != null) mImageLoader.showImage(position, mImageData.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // ViewPager reports the visible page here, and notifyStatus passes that view on to
                // the listener.
                mCurrentView = (ImageView) object;
            }
        });
        // Clamps the start page into range; an empty list gives page 0.
        mViewPager.setCurrentItem(Math.max(0, Math.min(mStartPosition, mImageData.size() - 1)), false);
        // Restores full opacity, because a previous close may have faded the whole view or cleared
        // its background.
        setAlpha(1f);
        getBackground().setAlpha(255);
        setVisibility(VISIBLE);
        // Posting waits for the layout pass, so fromTarget can read a real width and height before
        // the animation starts.
        post(() -> {
            fromTarget(mViewPager.getCurrentItem());
            mViewPager.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(DURATION)
                    .withEndAction(() -> notifyStatus(STATE_COMPLETED_OPEN)).start();
        });
    }

    /** 把页面缩放、移动到第index张原图的位置（没有位置数据时不动） */
    private boolean fromTarget(int index) {
        // Returns false and leaves the pager at full size when there is no usable rectangle or the
        // view has not been laid out yet.
        ViewData data = mViewData != null && index < mViewData.size() ? mViewData.get(index) : null;
        if (data == null || data.getTargetWidth() <= 0 || getWidth() <= 0) return false;
        int[] location = new int[2];
        getLocationOnScreen(location);
        // With the pivot at the top-left corner, scale and translation map the pager exactly onto
        // the source rectangle.
        mViewPager.setPivotX(0);
        mViewPager.setPivotY(0);
        // For example, a 270 px source in a 1080 px viewer gives a scale of 0.25; width and height
        // are scaled separately.
        mViewPager.setScaleX(data.getTargetWidth() / getWidth());
        mViewPager.setScaleY(data.getTargetHeight() / getHeight());
        // Screen coordinates are made relative to the viewer's own screen position, so the viewer
        // need not be at 0,0.
        mViewPager.setTranslationX(data.getTargetX() - location[0]);
        mViewPager.setTranslationY(data.getTargetY() - location[1]);
        return true;
    }

    private void close() {
        int index = mViewPager.getCurrentItem();
        ViewData data = mViewData != null && index < mViewData.size() ? mViewData.get(index) : null;
        Runnable end = () -> {
            setVisibility(INVISIBLE);
            notifyStatus(STATE_COMPLETED_CLOSE);
        };
        // Without a source rectangle the whole viewer fades out instead.
        if (data == null || data.getTargetWidth() <= 0) {
            animate().alpha(0).setDuration(DURATION).withEndAction(end).start();
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        mViewPager.setPivotX(0);
        mViewPager.setPivotY(0);
        // The black background disappears at once, so only the shrinking image is seen moving back
        // into place.
        getBackground().setAlpha(0);
        mViewPager.animate().scaleX(data.getTargetWidth() / getWidth()).scaleY(data.getTargetHeight() / getHeight())
                .translationX(data.getTargetX() - location[0]).translationY(data.getTargetY() - location[1])
                .setDuration(DURATION).withEndAction(end).start();
    }

    /**
     * The listener is optional; the view argument can be null until the pager has reported a page.
     */
    private void notifyStatus(int state) {
        if (mStatusListener != null) {
            mStatusListener.onPreviewStatus(state, mCurrentView);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Drag-to-close only intercepts when enabled; otherwise every touch reaches the pager and
        // its pages.
        if (!mDoDrag) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are used because the pager moves during the drag, which would
            // shift view-relative coordinates.
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getRawY() - mDownY;
            // Takes over only a movement that is mostly vertical and past the touch slop, so
            // horizontal swipes still turn pages.
            if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getRawX() - mDownX)) {
                mDragging = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until a drag has been intercepted, touches get the default handling.
        if (!mDragging) return super.onTouchEvent(event);
        float dy = event.getRawY() - mDownY;
        // The drag is measured as a fraction of the height, for example 400 px on a 2000 px view
        // gives 0.2. The divisor is at least 1, so an unmeasured view does not divide by zero.
        float fraction = Math.min(1f, Math.abs(dy) / Math.max(1, getHeight()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // While dragging, the pivot is the centre, so any shrinking keeps the image
                // centred under the finger.
                mViewPager.setPivotX(getWidth() / 2f);
                mViewPager.setPivotY(getHeight() / 2f);
                mViewPager.setTranslationX(event.getRawX() - mDownX);
                mViewPager.setTranslationY(dy);
                if (mDragType == 1) {
                    // At a fraction of 0.2 the scale becomes 0.9.
                    mViewPager.setScaleX(1 - fraction / 2);
                    mViewPager.setScaleY(1 - fraction / 2);
                }
                // The background fades as the drag grows: 0.2 gives an alpha of 204.
                getBackground().setAlpha((int) (255 * (1 - fraction)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // A release past 15% of the height closes the preview; otherwise the pager
                // animates back to full size and the background returns to fully opaque.
                if (fraction > 0.15f) {
                    close();
                } else {
                    getBackground().setAlpha(255);
                    mViewPager.animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(DURATION).start();
                }
                return true;
            default:
                return true;
        }
    }
}
