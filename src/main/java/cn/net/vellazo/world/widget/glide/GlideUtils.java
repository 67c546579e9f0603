/*
 * Static helpers that wrap Glide to fill ImageViews from URLs, local file paths or drawable
 * resource ids, choosing placeholder and error drawables, crop and corner-rounding transformations
 * and decode options for each call. Most public methods map an int type code (the TYPE_ constants)
 * to a placeholder drawable, return early on a null context or empty input, build a
 * RequestOptions, then start one asynchronous Glide request. The three round-image loaders also
 * branch on the URL's shape (remote .gif, path under /storage/emulated/0/) and on the calling
 * Activity's class. They share state between calls through a view tag keyed by the ImageView's own
 * id, which holds the last URL or resource requested. Several corner overloads funnel into one
 * private loader, and getBitmap is the only call that blocks.
 */
package cn.net.vellazo.world.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.circle.activity.RichTextDetailActivity;
import cn.net.vellazo.world.module.post.edit.PostEditRichTextActivity;
import cn.net.vellazo.world.utils.ScreenTools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * All members are static, and the type constants are its only fields; each call starts its own
 * Glide request bound to the given Context and target view.
 */
public class GlideUtils {

    //加载圆形图片和圆角图片的时候要用哪个预留图

    public static final int TYPE_USER = 1;//用户相关的用头像
    public static final int TYPE_CIRCLE_OR_TOPIC_LOGO = 2;//圈子列表，我的圈子，我参与的话题，话题列表logo使用more_circle
    public static final int TYPE_POST = 3;//使用白底图
    public static final int TYPE_VIDEO = 4;//视频用黑底图
    /**
     * Only the five-argument loadCornerImageView gives this code its own drawable; every other
     * type switch here treats 5 like an unknown code.
     */
    public static final int TYPE_YS = 5;//园石


    /**
     * Loads imgUrl into imageView with a placeholder chosen by type. defaultRes goes through
     * ScreenTools.dip2px as a corner radius, except that inside RichTextDetailActivity the value
     * 100 selects a full-width resize mode; isRound adds GlideRoundMaskTransform. On success paths
     * it writes imgUrl into the view tag keyed by the view's id, but unlike the other two round
     * loaders it never reads that tag back.
     */
    public static void loadImageRound(Context context, String imgUrl, int resId, int defaultRes, boolean isAsGif, boolean isRound, ImageView imageView, int type) {
        int res;
        // Type codes map to placeholders: 1 the default head, 2 more_circle, 3 the white
        // glide_load_perch, 4 the black glide_load_perch_black; 5 and any unknown code fall to
        // more_circle. The same res also serves as the error drawable.
        switch (type) {
            case TYPE_USER:
                res = R.drawable.uc_default_head;
                break;
            case TYPE_CIRCLE_OR_TOPIC_LOGO:
                res = R.drawable.more_circle;
                break;
            case TYPE_POST:
                res = R.drawable.glide_load_perch;
                break;
            case TYPE_VIDEO:
                res = R.drawable.glide_load_perch_black;
                break;
            default:
                res = R.drawable.more_circle;
                break;
        }
        // The null check runs after the switch, so res is worked out even for abandoned calls;
        // returning here keeps null away from Glide.with.
        if (context == null) {
            return;
        }
        // Empty or null imgUrl: with resId 0 the type placeholder itself is loaded (type 4 shows
        // glide_load_perch_black), otherwise resId is loaded. Neither path applies options or
        // touches the view tag.
        if (TextUtils.isEmpty(imgUrl) && resId == 0) {
            Glide.with(context).load(res).into(imageView);
            return;
        } else if (TextUtils.isEmpty(imgUrl) && resId != 0) {
            Glide.with(context).load(resId).into(imageView);
            return;
        }
        // The chain is picked from isRound and defaultRes, and Glide applies the entries in array
        // order. With isRound true and defaultRes 8, the image is center-cropped, its corners are
        // rounded to dip2px(8) pixels, and GlideRoundMaskTransform then gets the same radius, 0,
        // dip2px(1), the f2f2f2 colour and 15.
        Transformation[] transformations;
        if (isRound && defaultRes > 0) {
            transformations = new Transformation[]{
                    new CenterCrop(),
                    new RoundedCorners(ScreenTools.dip2px(context, defaultRes)),
                    new GlideRoundMaskTransform(context, ScreenTools.dip2px(context, defaultRes), 0, ScreenTools.dip2px(context, 1),
                            context.getResources().getColor(R.color.gfan_color_f2f2f2), 15),
            };

        } else if (!isRound && defaultRes > 0) {
            transformations = new Transformation[]{
                    new CenterCrop(),
                    new RoundedCorners(ScreenTools.dip2px(context, defaultRes)),
            };

        } else if (isRound) {
            transformations = new Transformation[]{
                    new CenterCrop(),
                    new GlideRoundMaskTransform(context, ScreenTools.dip2px(context, defaultRes), 0, ScreenTools.dip2px(context, 1),
                            context.getResources().getColor(R.color.gfan_color_f2f2f2), 15),
            };

        } else {
            // With neither flag nor a positive radius, FitCenter scales the whole image inside the
            // view without cropping.
            transformations = new Transformation[]{
                    new FitCenter()
            };
        }

        // These options are shared by the remote and generic paths. transforms(...) comes after
        // centerCrop() and supplies the bitmap transformation that is used, which is why each
        // array carries its own CenterCrop or FitCenter. disallowHardwareConfig keeps decoded
        // bitmaps in a software config.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(res)
                .error(res)
                .transforms(transformations)
                .skipMemoryCache(false)
                .disallowHardwareConfig()
                .priority(Priority.HIGH);

        if (!TextUtils.isEmpty(imgUrl)) {
            // Only remote URLs ending in lowercase .gif take this branch; endsWith is
            // case-sensitive, so a name ending in .GIF goes to the generic branch. isAsGif true
            // plays the animation, while false decodes with asBitmap and shows a still frame with
            // the same options.
            if (imgUrl.endsWith(".gif") && (imgUrl.startsWith("http") || imgUrl.startsWith("https"))) {
                if (isAsGif) {
                    GlideApp
                            .with(context)
                            .asGif()
                            .load(imgUrl)
                            .apply(options)
                            .into(imageView);
                } else {
                    GlideApp
                            .with(context)
                            .asBitmap()
                            .load(imgUrl)
                            .apply(options)
                            .into(imageView);
                }
            } else {
                // Paths under the primary external storage root are loaded as File objects rather
                // than as URL strings.
                if (imgUrl.startsWith("/storage/emulated/0/")) {
                    // The post editor gives local files their own options: ARGB_8888, center crop
                    // and the type placeholder, but none of the rounding transforms built above.
                    if (context instanceof PostEditRichTextActivity) {
                        RequestOptions mRequestOptions = new RequestOptions()
                                .placeholder(res)
                                .error(res)
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .disallowHardwareConfig()
                                .priority(Priority.HIGH);
                        GlideApp
                                .with(context)
                                .load(new File(imgUrl))
                                .centerCrop()
                                .apply(mRequestOptions)
                                .into(imageView);
                    } else {
                        // Other screens keep the shared options, but DiskCacheStrategy.NONE writes
                        // neither the source nor the transformed result to Glide's disk cache, so
                        // the file is read again on each load.
                        GlideApp
                                .with(context)
                                .load(new File(imgUrl))
                                .apply(options)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(imageView);
                    }
                } else {
                    // Remote non-gif images in the detail screen get options without rounding:
                    // ARGB_8888, no hardware bitmaps and the type placeholder.
                    if (context instanceof RichTextDetailActivity) {
                        RequestOptions mRequestOptions = new RequestOptions()
                                .placeholder(res)
                                .error(res)
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .disallowHardwareConfig()
                                .priority(Priority.HIGH);
                        //新版的帖子详情，如果不是gif会占满屏幕的宽度
                        if (defaultRes == 100) {
                            // defaultRes 100 acts as a mode flag here, not a radius: the drawable
                            // goes to a SimpleTarget that resizes the view. SimpleTarget only
                            // handles onResourceReady, so the placeholder and error drawables
                            // never reach imageView, and a failed load leaves the view as it was.
                            GlideApp
                                    .with(context)
                                    .load(imgUrl)
                                    .centerCrop()
                                    .apply(mRequestOptions)
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                            // Resizes the view to the full screen width while
                                            // keeping the image's aspect ratio. With screenWidth
                                            // 1080 and an 800x600 drawable the height is 1080 *
                                            // 600 / 800 = 810 px; integer division truncates, so
                                            // 1000x700 gives 756.
                                            int intrinsicWidth = resource.getIntrinsicWidth();
                                            int intrinsicHeight = resource.getIntrinsicHeight();

                                            // The cast requires imageView's parent to be a
                                            // RelativeLayout; any other LayoutParams type throws
                                            // ClassCastException here.
                                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                            params.width = GfanApplication.screenWidth;
                                            params.height = GfanApplication.screenWidth * intrinsicHeight / intrinsicWidth;

                                            // Logs the intrinsic size under a fixed tag on every
                                            // successful load.
                                            Log.i("wsc", String.format("w = %s h = %s", intrinsicWidth, intrinsicHeight));
                                            // 更新ImageView的LayoutParams
                                            imageView.setLayoutParams(params);
                                            // Bounds are set to the intrinsic size before the
                                            // drawable is handed to the view.
                                            resource.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                                            // 设置 ImageView 的图片
                                            imageView.setImageDrawable(resource);
                                        }
                                    });


                        } else {
                            // Any other defaultRes in the detail screen applies the shared
                            // options, so rounding and the type placeholder still apply here.
                            GlideApp
                                    .with(context)
                                    .load(imgUrl)
                                    .centerCrop()
                                    .apply(options)
                                    .into(imageView);
                        }
                    } else {
                        // Every other remote non-gif URL uses the shared options with the type
                        // placeholder.
                        GlideApp
                                .with(context)
                                .load(imgUrl)
                                .apply(options)
                                .into(imageView);
                    }
                }
            }
            // Records the URL last requested under the view's id key; loadRichImageRound and the
            // BitmapFillet overload read this key to skip repeat loads of the same view.
            imageView.setTag(imageView.getId(), imgUrl);
        } else {
            GlideApp
                    .with(context)
                    .load(resId)
                    .fitCenter()
                    .into(imageView);
            imageView.setTag(imageView.getId(), String.valueOf(resId));
        }
    }


    /**
     * Keeps the placeholder, null and empty-input rules of the first loadImageRound, but has no
     * remote .gif branch. It clears the view tag on empty input and returns early when the tag
     * already equals imgUrl, so a recycled view asked for the same URL twice starts only one
     * request.
     */
    public static void loadRichImageRound(Context context, String imgUrl, int resId, int defaultRes, boolean isAsGif, boolean isRound, ImageView imageView, int type) {
        int res;
        switch (type) {
            case TYPE_USER:
                res = R.drawable.uc_default_head;
                break;
            case TYPE_CIRCLE_OR_TOPIC_LOGO:
                res = R.drawable.more_circle;
                break;
            case TYPE_POST:
                res = R.drawable.glide_load_perch;
                break;
            case TYPE_VIDEO:
                res = R.drawable.glide_load_perch_black;
                break;
            default:
                res = R.drawable.more_circle;
                break;
        }
        if (context == null) {
            return;
        }

        // Clearing the tag on both empty-input paths means a later call with a real URL is not
        // skipped by the duplicate check below.
        if (TextUtils.isEmpty(imgUrl) && resId == 0) {
            Glide.with(context).load(res).into(imageView);
            imageView.setTag(imageView.getId(), null);
            return;
        } else if (TextUtils.isEmpty(imgUrl) && resId != 0) {
            Glide.with(context).load(resId).into(imageView);
            imageView.setTag(imageView.getId(), null);
            return;
        }

        // Duplicate-load guard: if the tag under the view's id already holds imgUrl, no request
        // starts. The cast throws when something else stored a non-String object under that key,
        // and the empty catch then lets the load go on.
        try {
            String tag = (String) imageView.getTag(imageView.getId());
            if (tag != null) {
                if (TextUtils.equals(imgUrl, tag)) {
                    return;
                }
            }
        } catch (Exception e) {

        }

        // The transformation chain is chosen exactly as in the first loadImageRound.
        Transformation[] transformations;
        if (isRound && defaultRes > 0) {
            transformations = new Transformation[]{
                    new CenterCrop(),
                    new RoundedCorners(ScreenTools.dip2px(context, defaultRes)),
                    new GlideRoundMaskTransform(context, ScreenTools.dip2px(context, defaultRes), 0, ScreenTools.dip2px(context, 1),
                            context.getResources().getColor(R.color.gfan_color_f2f2f2), 15),
            };

        } else if (!isRound && defaultRes > 0) {
            transformations = new Transformation[]{
                    new CenterCrop(),
                    new RoundedCorners(ScreenTools.dip2px(context, defaultRes)),
            };

        } else if (isRound) {
            transformations = new Transformation[]{
                    new CenterCrop(),
                    new GlideRoundMaskTransform(context, ScreenTools.dip2px(context, defaultRes), 0, ScreenTools.dip2px(context, 1),
                            context.getResources().getColor(R.color.gfan_color_f2f2f2), 15),
            };

        } else {
            transformations = new Transformation[]{
                    new FitCenter()
            };
        }

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(res)
                .error(res)
                .transforms(transformations)
                .skipMemoryCache(false)
                .disallowHardwareConfig()
                .priority(Priority.HIGH);

        if (!TextUtils.isEmpty(imgUrl)) {
            if (imgUrl.startsWith("/storage/emulated/0/")) {
                // The editor gets center-cropped ARGB_8888 with the type placeholder and no
                // rounding.
                if (context instanceof PostEditRichTextActivity) {
                    RequestOptions mRequestOptions = new RequestOptions()
                            .placeholder(res)
                            .error(res)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .disallowHardwareConfig()
                            .priority(Priority.HIGH);
                    GlideApp
                            .with(context)
                            .load(new File(imgUrl))
                            .centerCrop()
                            .apply(mRequestOptions)
                            .into(imageView);
                } else {
                    // Outside the editor the file is loaded with only the disk cache turned off,
                    // so no placeholder, error image or rounding applies.
                    GlideApp
                            .with(context)
                            .load(new File(imgUrl))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imageView);
                }
            } else {
                // In the detail screen, remote images bypass the shared rounding options and use
                // mRequestOptions; defaultRes 100 also resizes the view to screen width, as in the
                // first loadImageRound.
                if (context instanceof RichTextDetailActivity) {
                    RequestOptions mRequestOptions = new RequestOptions()
                            .placeholder(res)
                            .error(res)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .disallowHardwareConfig()
                            .priority(Priority.HIGH);
                    //新版的帖子详情，图片会占满屏幕的宽度
                    if (defaultRes == 100) {
                        GlideApp
                                .with(context)
                                .load(imgUrl)
                                .centerCrop()
                                .apply(mRequestOptions)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        int intrinsicWidth = resource.getIntrinsicWidth();
                                        int intrinsicHeight = resource.getIntrinsicHeight();

                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                        params.width = GfanApplication.screenWidth;
                                        params.height = GfanApplication.screenWidth * intrinsicHeight / intrinsicWidth;

                                        Log.i("wsc", String.format("w = %s h = %s", intrinsicWidth, intrinsicHeight));
                                        // 更新ImageView的LayoutParams
                                        imageView.setLayoutParams(params);
                                        resource.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                                        // 设置 ImageView 的图片
                                        imageView.setImageDrawable(resource);
                                    }
                                });


                    } else {
                        // Other defaultRes values still use mRequestOptions here, so the image is
                        // center-cropped with no rounded corners even when defaultRes is a
                        // positive radius.
                        GlideApp
                                .with(context)
                                .load(imgUrl)
                                .centerCrop()
                                .apply(mRequestOptions)
                                .into(imageView);
                    }
                } else {
                    // Outside those two activities the shared options, with rounding and the type
                    // placeholder, apply.
                    GlideApp
                            .with(context)
                            .load(imgUrl)
                            .apply(options)
                            .into(imageView);
                }
            }
            // Stores the URL so the guard above skips this same URL on the next call for this
            // view.
            imageView.setTag(imageView.getId(), imgUrl);
        } else {
            GlideApp
                    .with(context)
                    .load(resId)
                    .fitCenter()
                    .into(imageView);
            imageView.setTag(imageView.getId(), String.valueOf(resId));
        }
    }


    /**
     * Variant without a type code: the placeholder is fixed to glide_load_perch, and rounding uses
     * MyRoundedCorners with bitmapFillet in place of RoundedCorners. It clears the tag on empty
     * input and skips a repeated URL like loadRichImageRound, yet keeps the remote .gif branch of
     * the first loadImageRound.
     */
    public static void loadImageRound(Context context, String imgUrl, int resId, int defaultRes, boolean isAsGif, boolean isRound, MyRoundedCorners.BitmapFillet bitmapFillet, ImageView imageView) {
        int res = R.drawable.glide_load_perch;

        if (context == null) {
            return;
        }


        if (TextUtils.isEmpty(imgUrl) && resId == 0) {
            Glide.with(context).load(res).into(imageView);
            imageView.setTag(imageView.getId(), null);
            return;
        } else if (TextUtils.isEmpty(imgUrl) && resId != 0) {
            Glide.with(context).load(resId).into(imageView);
            imageView.setTag(imageView.getId(), null);
            return;
        }

        // The tag under the view's id must be a String or null here: the cast sits outside any
        // try, so another type throws ClassCastException to the caller. An empty tag skips the
        // comparison.
        String tag = (String) imageView.getTag(imageView.getId());
        if (!TextUtils.isEmpty(tag)) {
            if (TextUtils.equals(imgUrl, tag)) {
                return;
            }
        }

        // bitmapFillet reaches MyRoundedCorners only when defaultRes is positive; the two later
        // branches build no MyRoundedCorners and ignore it.
        Transformation[] transformations;
        if (isRound && defaultRes > 0) {
            transformations = new Transformation[]{
                    new CenterCrop(),
                    new MyRoundedCorners(ScreenTools.dip2px(context, defaultRes), bitmapFillet),
                    new GlideRoundMaskTransform(context, ScreenTools.dip2px(context, defaultRes), 0, ScreenTools.dip2px(context, 1),
                            context.getResources().getColor(R.color.gfan_color_f2f2f2), 15),
            };

        } else if (!isRound && defaultRes > 0) {
            transformations = new Transformation[]{
                    new CenterCrop(),
                    new MyRoundedCorners(ScreenTools.dip2px(context, defaultRes), bitmapFillet),
            };

        } else if (isRound) {
            transformations = new Transformation[]{
                    new CenterCrop(),
                    new GlideRoundMaskTransform(context, ScreenTools.dip2px(context, defaultRes), 0, ScreenTools.dip2px(context, 1),
                            context.getResources().getColor(R.color.gfan_color_f2f2f2), 15),
            };

        } else {
            transformations = new Transformation[]{
                    new FitCenter()
            };
        }


        // Placeholder and error are fixed to glide_load_perch whatever the caller passes.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.glide_load_perch)
                .error(R.drawable.glide_load_perch)
                .transforms(transformations)
                .skipMemoryCache(false)
                .disallowHardwareConfig()
                .priority(Priority.HIGH);

        if (!TextUtils.isEmpty(imgUrl)) {
            if (imgUrl.endsWith(".gif") && (imgUrl.startsWith("http") || imgUrl.startsWith("https"))) {
                if (isAsGif) {
                    GlideApp
                            .with(context)
                            .asGif()
                            .load(imgUrl)
                            .apply(options)
                            .into(imageView);
                } else {
                    GlideApp
                            .with(context)
                            .asBitmap()
                            .load(imgUrl)
                            .apply(options)
                            .into(imageView);
                }
            } else {
                if (imgUrl.startsWith("/storage/emulated/0/")) {
                    if (context instanceof PostEditRichTextActivity) {
                        // The editor uses main_moren as placeholder and error image and drops
                        // every rounding transform.
                        RequestOptions mRequestOptions = new RequestOptions()
                                .placeholder(R.drawable.main_moren)
                                .error(R.drawable.main_moren)
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .disallowHardwareConfig()
                                .priority(Priority.HIGH);
                        GlideApp
                                .with(context)
                                .load(new File(imgUrl))
                                .centerCrop()
                                .apply(mRequestOptions)
                                .into(imageView);
                    } else {
                        // Outside the editor the local file is loaded with only the disk cache
                        // turned off, so no placeholder or rounding applies.
                        GlideApp
                                .with(context)
                                .load(new File(imgUrl))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(imageView);
                    }
                } else {
                    if (context instanceof RichTextDetailActivity) {
                        // The detail screen has no defaultRes 100 full-width mode in this
                        // overload; every remote non-gif image there is center-cropped with
                        // main_moren placeholders.
                        RequestOptions mRequestOptions = new RequestOptions()
                                .placeholder(R.drawable.main_moren)
                                .error(R.drawable.main_moren)
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .disallowHardwareConfig()
                                .priority(Priority.HIGH);
                        GlideApp
                                .with(context)
                                .load(imgUrl)
                                .centerCrop()
                                .apply(mRequestOptions)
                                .into(imageView);
                    } else {
                        GlideApp
                                .with(context)
                                .load(imgUrl)
                                .apply(options)
                                .into(imageView);
                    }
                }
            }
            // Same tag bookkeeping as the other round loaders, read back by the guard above.
            imageView.setTag(imageView.getId(), imgUrl);
        } else {
            GlideApp
                    .with(context)
                    .load(resId)
                    .fitCenter()
                    .into(imageView);
            imageView.setTag(imageView.getId(), String.valueOf(resId));
        }
    }

    /**
     * Loads mImgUrl fit-centered and resizes ivImg to screen width at the image's aspect ratio.
     * The placeholder and error drawables are set but go to SimpleTarget's empty callbacks, so
     * ivImg shows nothing new until the image is ready and stays unchanged on failure. mContext
     * must be non-null.
     */
    public static void loadImageNoPlaceholder(Context mContext, String mImgUrl, ImageView ivImg) {

        GlideApp.with(mContext)
                .load(mImgUrl)
                .fitCenter()
                .placeholder(R.drawable.glide_load_perch)
                .error(R.drawable.glide_load_perch)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();

                        // As in the round loaders, ivImg must sit in a RelativeLayout or this cast
                        // throws.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivImg.getLayoutParams();
                        params.width = GfanApplication.screenWidth;
                        // For a 1440 px wide screen and a 720x1280 image, the height is 1440 *
                        // 1280 / 720 = 2560 px.
                        params.height = GfanApplication.screenWidth * intrinsicHeight / intrinsicWidth;

                        Log.i("wsc", String.format("w = %s h = %s", intrinsicWidth, intrinsicHeight));
                        // 更新ImageView的LayoutParams
                        ivImg.setLayoutParams(params);
                        resource.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                        // 设置 ImageView 的图片
                        ivImg.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Fetches a Bitmap synchronously, center-cropped to width x height pixels. get() blocks the
     * calling thread until the load ends; Glide rejects such a call on the main thread with an
     * exception, which the catch turns into a null return. Null or empty imgUrl and any failure
     * also give null.
     */
    public static Bitmap getBitmap(Context context, String imgUrl, int width, int height) {
        // The null test comes second but still works: "".equals(null) is false, so a null imgUrl
        // fails the imgUrl != null part instead.
        if (!"".equals(imgUrl) && imgUrl != null) {
            Bitmap result = null;
            try {
                result = GlideApp
                        .with(context)
                        .asBitmap()
                        .load(imgUrl)
                        .centerCrop()
                        .into(width, height)
                        .get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
        return null;
    }


    /**
     * Circle-cropped load with no null checks and no placeholder; the default head appears only
     * when the load fails, and dontAnimate suppresses the transition.
     */
    public static void loadImageCircle(Context mContext, String url, ImageView imageView) {
        Glide.with(mContext)
                .load(url)//设置的现在这个地址咯。
                .apply(new RequestOptions()
                        .circleCrop()
                        .dontAnimate()
                        .error(R.drawable.uc_default_head))
                .into(imageView);

    }

    /***
     * 加载圆形的头像，可选的是否添加边框
     *
     */
    public static void loadCircleImage(Context mContext, String url, ImageView imageView, boolean isShow) {
        // A null context or empty url never reaches Glide: the default head is set directly on the
        // view, which must itself be non-null.
        if (mContext == null || TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.uc_default_head);
        } else {
            RequestOptions centerCrop = new RequestOptions().centerCrop();
            // isShow picks a border width of 2 or 0 for GlideCircleBorderTransform in the f2f2f2
            // colour; bitmapTransform makes it the only transformation on the image.
            RequestOptions requestOptions = RequestOptions
                    .bitmapTransform(new GlideCircleBorderTransform(isShow ? 2 : 0,
                            mContext.getResources().getColor(R.color.gfan_color_f2f2f2)))
                    .placeholder(R.drawable.uc_default_head)
                    .error(R.drawable.uc_default_head)
                    .dontAnimate();
            Glide.with(mContext)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }


    /***
     * 加载圆形的头像，可选的是否添加边框
     *
     */
    public static void loadCircleImage(Context mContext, int drawableRes, ImageView imageView, boolean isShow) {
        // Unlike the url overload, a null context returns without setting any image, so the view
        // keeps whatever it showed before.
        if (mContext == null) {
            return;
        }

        RequestOptions centerCrop = new RequestOptions().centerCrop();
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new GlideCircleBorderTransform(isShow ? 2 : 0,
                        mContext.getResources().getColor(R.color.gfan_color_f2f2f2)))
                .placeholder(R.drawable.uc_default_head)
                .error(R.drawable.uc_default_head)
                .dontAnimate();
        // drawableRes goes through the same circle-border options, with the default head as
        // placeholder and error image.
        Glide.with(mContext)
                .load(drawableRes)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 使用Glide加载gif图片
     */
    public static void loadImageGif(Context mContext, int resId, ImageView imageView) {
        // asGif requires resId to decode as an animated GIF; anything else takes Glide's failure
        // path, and no placeholder or error drawable is configured.
        GlideApp.with(mContext)
                .asGif()
                .load(resId)
                .into(imageView);
    }

    /**
     * 加载URL图片
     */
    public static void loadImage(Context mContext, String url, ImageView view) {
        // The transparent colour placeholder replaces the previous image while the URL loads;
        // there are no null checks and no error drawable.
        GlideApp
                .with(mContext)
                .load(url)
                .placeholder(R.color.transparent)
                .into(view);
    }

    /**
     * 加载int图片
     */
    public static void loadImage(Context mContext, int id, ImageView view) {
        // Same as the url overload, but for a drawable resource id.
        GlideApp
                .with(mContext)
                .load(id)
                .placeholder(R.color.transparent)
                .into(view);
    }

    /**
     * @param type      1、2、3、4
     */
    public static void loadNormalImageView(Context context, ImageView imageView, String url, int type) {
        // Null context, null view or empty url return silently and leave the view unchanged.
        if (context == null || imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // more_circle is the starting value, so type 2, type 5 and unknown codes all keep it.
        int res = R.drawable.more_circle;
        switch (type) {
            case TYPE_USER://用户相关的用头像
                res = R.drawable.uc_default_head;
                break;
            case TYPE_CIRCLE_OR_TOPIC_LOGO://圈子列表，我的圈子，我参与的话题，话题列表使用more_circle
                break;
            case TYPE_POST://使用白底图
                res = R.drawable.glide_load_perch;
                break;
            case TYPE_VIDEO://视频用黑底图
                res = R.drawable.glide_load_perch_black;
                break;
        }

        // Plain center crop with no rounding; res also serves as the error image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(res)
                .error(res);
        GlideApp
                .with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadCornerImageView(Context context, ImageView imageView, String url, int type) {
        // Uses a default corner radius of 5 dp.
        loadCornerImageView(context, imageView, url, type, 5);
    }

    public static void loadCornerImageView(Context context, ImageView imageView, String url, boolean[] trues) {
        // trues must hold exactly four flags, passed in index order to setNeedCorner with a fixed
        // 5 dp radius; null or any other length loads nothing and leaves the view unchanged.
        if (trues == null || trues.length != 4) {
            return;
        }
        RoundedCornersTransform transform = new RoundedCornersTransform(context, ScreenTools.dip2px(context, 5));
        transform.setNeedCorner(trues[0], trues[1], trues[2], trues[3]);
        loadCornerImageView(context, imageView, url, new RequestOptions().transform(transform));
    }

    public static void loadUncroppedCornerImageView(Context context, ImageView imageView, String url, boolean[] trues) {
        if (trues == null || trues.length != 4) {
            return;
        }
        // Same flags and 5 dp radius as above, but with RoundedCorners1Transform; neither overload
        // sets a placeholder or error image.
        RoundedCorners1Transform transform = new RoundedCorners1Transform(context, ScreenTools.dip2px(context, 5));
        transform.setNeedCorner(trues[0], trues[1], trues[2], trues[3]);
        loadCornerImageView(context, imageView, url, new RequestOptions().transform(transform));
    }

    public static void loadCornerImageView(Context context, ImageView imageView, String url, MyRoundedCorners.BitmapFillet fillet) {
        // fillet is passed to MyRoundedCorners together with a 5 dp radius converted to pixels.
        loadCornerImageView(context, imageView, url, new RequestOptions().transform(new MyRoundedCorners(ScreenTools.dip2px(context, 5), fillet)));
    }

    public static void loadCorner10ImageView(Context context, ImageView imageView, String url, MyRoundedCorners.BitmapFillet fillet) {
        // Same as the 5 dp fillet overload, but with a 10 dp radius.
        loadCornerImageView(context, imageView, url, new RequestOptions().transform(new MyRoundedCorners(ScreenTools.dip2px(context, 10), fillet)));
    }

    /**
     * Shared tail of the boolean[] and fillet overloads: it checks the inputs, then applies the
     * caller's options unchanged. A url ending in lowercase .gif is requested with asGif; every
     * other url uses Glide's default Drawable decoding.
     */
    private static void loadCornerImageView(Context context, ImageView imageView, String url, RequestOptions requestOptions) {
        if (context == null || imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (url.endsWith(".gif")) {
            GlideApp
                    .with(context)
                    .asGif()
                    .apply(requestOptions)
                    .load(url)
                    .into(imageView);
        } else {
            GlideApp
                    .with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * @param type      1、2、3、4、5
     */
    public static void loadCornerImageView(Context context, ImageView imageView, String url, int type, int dip2px) {
        // dip2px is a radius in dp despite its name; ScreenTools.dip2px turns it into pixels
        // below. Null context, null view or empty url return without loading.
        if (context == null || imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // The default here is bg_image_default_frame, kept for type 2 and unknown codes, and
        // TYPE_YS maps to the wallet stone icon.
        int res = R.drawable.bg_image_default_frame;
        switch (type) {
            case TYPE_USER://用户相关的用头像
                res = R.drawable.uc_default_head;
                break;
            case TYPE_CIRCLE_OR_TOPIC_LOGO:
                break;
            case TYPE_POST://使用白底图
                res = R.drawable.glide_load_perch;
                break;
            case TYPE_VIDEO://视频用黑底图
                res = R.drawable.glide_load_perch_black;
                break;
            case TYPE_YS://园石
                res = R.drawable.wallet_icon_yuanli_stone;
                break;
        }

        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image
        // rather than from the original.
        Transformation[] transformations = new Transformation[]{
                new CenterCrop(),
                new RoundedCorners(ScreenTools.dip2px(context, dip2px))
        };

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(res)
                .error(res)
                .transforms(transformations);

        // URLs ending in lowercase .gif are loaded with asGif under the same placeholder and
        // corners; all others decode normally. Neither path sets decode format or hardware-bitmap
        // options.
        if (url.endsWith(".gif")) {
            GlideApp
                    .with(context)
                    .asGif()
                    .apply(requestOptions)
                    .load(url)
                    .into(imageView);
        } else {
            GlideApp
                    .with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }


    /**
     * @param type      1、2、3、4
     */
    public static void loadCircleImageView(Context context, ImageView imageView, String url, int type) {
        // Null context, null view or empty url return silently.
        if (context == null || imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        int res = R.drawable.more_circle;
        switch (type) {
            case TYPE_USER://用户相关的用头像
                res = R.drawable.uc_default_head;
                break;
            case TYPE_CIRCLE_OR_TOPIC_LOGO://圈子列表，我的圈子，我参与的话题，话题列表使用more_circle
                break;
            case TYPE_POST://使用白底图
                res = R.drawable.glide_load_perch;
                break;
            case TYPE_VIDEO://视频用黑底图
                res = R.drawable.glide_load_perch_black;
                break;
        }

        // circleCrop is merged in through a nested apply; it crops the loaded image, while the
        // placeholder and error drawable are shown as res provides them.
        RequestOptions options = new RequestOptions()
                .placeholder(res)
                .error(res)
                .apply(new RequestOptions().circleCrop());

        GlideApp
                .with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * No null checks; DiskCacheStrategy.ALL asks Glide to cache both the source data and the
     * decoded, transformed result on disk, even for a packaged drawable id.
     */
    public static void loadAssetsToImageView(Context context, ImageView imageView, int drawableId) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context).load(drawableId).apply(requestOptions).into(imageView);
    }
}
