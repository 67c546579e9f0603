/*
 * Shows a remote image in stages: a thumbnail and a circular progress indicator appear first, and
 * a zoomable full view replaces them once the full image arrives. setImageUrl cancels the Glide
 * targets from the previous call and registers a per-url listener with ProgressInterceptor that
 * feeds ImageLoadingProgress. It then loads either a Drawable into a SubsamplingScaleImageView or
 * a downloaded File into a LargeImageView, chosen by the type argument. The two target fields
 * carry the current requests between calls, and every callback that ends a load removes that url's
 * listener. Detaching from the window runs clear.
 */
package cn.net.vellazo.world.widget.glideloading;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.glideloading.glideimageview.ProgressInterceptor;
import cn.net.vellazo.world.widget.glideloading.glideimageview.ProgressListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import java.io.File;

/**
 * 加载图片
 */
public class LoadingPhotoView extends RelativeLayout {
    /**
     * Context from the constructor, used for screen metrics, dp conversion, child view creation
     * and every Glide.with call.
     */
    private Context mContext;

    public SubsamplingScaleImageView mPhotoView;
    public LargeImageView mLargeImageView;
    public ImageView mThumbImageView;
    public ImageLoadingProgress mLoadingProgress;

    public static final int TYPE_NORMAL = 0;//普通

    public static final int TYPE_LONG_IMAGE = 1;//长图

    public LoadingPhotoView(Context context) {
        super(context);
        mContext = context;
    }

    public LoadingPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public LoadingPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setImageUrl(String thumbUrl, final String url, int type) {
        // The normal-image view is discarded on every call, so each normal load gets a fresh one,
        // and a switch to a long image drops any earlier normal image.
        if (mPhotoView != null) {
            removeView(mPhotoView);
            mPhotoView = null;
        }
        int[] screen = ScreenTools.getScreenPixel(mContext);
        int w = screen[0];
        // Children take the full screen width and the parent's height, centred in the layout.
        LayoutParams layoutParams = new LayoutParams(w, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // 缩略图
        if (mThumbImageView == null) {
            mThumbImageView = new ImageView(mContext);
            mThumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mThumbImageView.setAdjustViewBounds(true);
            mThumbImageView.setLayoutParams(layoutParams);
            addView(mThumbImageView);
        }

        // The thumbnail stays on screen until a success callback removes it.
        GlideUtils.loadCornerImageView(mContext, mThumbImageView, thumbUrl, 3);

        // 进度
        int dp = ScreenTools.dip2px(mContext, 50);
        RelativeLayout.LayoutParams progressLayoutParams = new LayoutParams(dp, dp);
        progressLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (mLoadingProgress == null) {
            mLoadingProgress = new ImageLoadingProgress(mContext);
            mLoadingProgress.setLayoutParams(progressLayoutParams);
            addView(mLoadingProgress);
        }
        // Shown again because an earlier failure may have hidden it.
        mLoadingProgress.setVisibility(VISIBLE);

        try {
            // Clearing the previous targets cancels their loads, so a late result for an old url
            // cannot land in these views. Their onLoadCleared callbacks also remove the old
            // listeners.
            if (simpleTargetDrawable != null) {
                Glide.with(mContext).clear(simpleTargetDrawable);
            }
            if (simpleFileTarget != null) {
                Glide.with(mContext).clear(simpleFileTarget);
            }
            // Any type other than TYPE_NORMAL or TYPE_LONG_IMAGE sets up only the thumbnail and
            // indicator, and no full load starts.
            if (type == TYPE_NORMAL) { // 普通图片
                // 大图
                if (mPhotoView == null) {
                    mPhotoView = new SubsamplingScaleImageView(mContext);
                    mPhotoView.setLayoutParams(layoutParams);
                    mPhotoView.setMaxScale(100f);
                    mPhotoView.setMinScale(0.8f);
                    addView(mPhotoView);
                }
                // 加载监听
                ProgressInterceptor.addListener(url, new ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        if (mLoadingProgress != null) {
                            mLoadingProgress.setProgress(progress);
                        }
                    }
                });

                // Below API 26 a null listener is registered under the same url key right after
                // the real one; its effect is defined in ProgressInterceptor.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    ProgressInterceptor.addListener(url, null);
                }

                simpleTargetDrawable = new SimpleTarget<Drawable>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition
                            <? super Drawable> transition) {

                        // A null indicator means a success callback has already removed it, so
                        // this delivery is ignored.
                        if (mLoadingProgress == null) {
                            return;
                        }
                        if (mThumbImageView != null) {
                            removeView(mThumbImageView);
                            mThumbImageView = null;
                        }

                        if (mPhotoView != null) {
                            // Only a BitmapDrawable can be passed to the scale view as a bitmap.
                            // Any other Drawable is set as the view's background instead and gets
                            // no zooming.
                            if (resource instanceof BitmapDrawable) {
                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                mPhotoView.setImage(ImageSource.bitmap(bitmap));
                            } else {
                                mPhotoView.setBackground(resource);
                            }
                        }
                        // Success removes the indicator entirely, so the next setImageUrl call
                        // creates a new one.
                        if (mLoadingProgress != null) {
                            mLoadingProgress.setVisibility(GONE);
                            removeView(mLoadingProgress);
                            mLoadingProgress = null;
                        }
                        ProgressInterceptor.removeListener(url);

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Failure hides the indicator but leaves the thumbnail in place.
                        if (mLoadingProgress != null) {
                            mLoadingProgress.setVisibility(GONE);
                        }
                        ProgressInterceptor.removeListener(url);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                        ProgressInterceptor.removeListener(url);
                    }
                };

                // Glide delivers the decoded Drawable to the target above, while progress arrives
                // separately through the interceptor listener.
                Glide.with(mContext).load(url).into(simpleTargetDrawable);


            } else if (type == TYPE_LONG_IMAGE) {
                // 加载监听
                ProgressInterceptor.addListener(url, new ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        mLoadingProgress.setProgress(progress);
                    }
                });
                // The long-image view is created once and reused by later long-image calls; the
                // shown code never removes it.
                if (mLargeImageView == null) {
                    mLargeImageView = new LargeImageView(mContext);
                    mLargeImageView.setLayoutParams(layoutParams);
                    mLargeImageView.setEnabled(true);
                    addView(mLargeImageView);
                }
                // The long-image path drops the listener, thumbnail and progress view once the
                // file loads.
                simpleFileTarget = new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition
                            <? super File> transition) {
                        mLargeImageView.setImage(new FileBitmapDecoderFactory(resource));
                        ProgressInterceptor.removeListener(url);
                        if (mThumbImageView != null) {
                            removeView(mThumbImageView);
                            mThumbImageView = null;
                        }
                        if (mLoadingProgress != null) {
                            mLoadingProgress.setVisibility(GONE);
                            removeView(mLoadingProgress);
                            mLoadingProgress = null;
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Failure only removes the listener, so the indicator and thumbnail stay
                        // visible.
                        ProgressInterceptor.removeListener(url);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                        ProgressInterceptor.removeListener(url);
                    }
                };

                // downloadOnly skips decoding and delivers the source file, which LargeImageView
                // then decodes from disk through FileBitmapDecoderFactory.
                Glide.with(mContext).load(url).downloadOnly(simpleFileTarget);
            }

        } catch (Exception e) {
            // An exception during setup or load start is printed, and any children already added
            // stay in place.
            e.printStackTrace();
        }
    }

    /**
     * Latest normal-image target, kept so the next setImageUrl call can cancel it.
     */
    SimpleTarget<Drawable> simpleTargetDrawable;

    /**
     * Latest long-image target, kept so the next call can cancel it in the same way.
     */
    SimpleTarget<File> simpleFileTarget;

    public void clear() {
        try {
            // Glide.with on an Activity can throw once that activity is destroyed, so clearing
            // runs only while it is not finishing. Other context types skip clearing altogether.
            if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                // Clears a request bound to this layout itself; the two target fields are not
                // passed here.
                Glide.with(mContext).clear(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i("wsc", "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.i("wsc", "onDetachedFromWindow");
        // Detaching from the window triggers clear, so Glide work tied to this view stops with it.
        clear();
    }
}
