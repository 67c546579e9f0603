/*
 * Switches the like and collect icons between selected and normal drawables. Only the selected
 * versions play a scale pulse, so undoing a like or collect swaps the icon without animation.
 */
package cn.net.vellazo.world.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import cn.net.vellazo.world.R;

/**
 * 点赞、收藏按钮：换图标，选中时带一次放大回弹
 */
public class LikeAnimatorUtils {

    public static void changeLikeState(ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_thread_common_like_select);
        scale(imageView);
    }

    public static void changeLikeStateNo(ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_thread_common_like_normal);
    }

    public static void changeCollectState(ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_common_star_select);
        scale(imageView);
    }

    public static void changeCollectStateNo(ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_star_white);
    }

    private static void scale(ImageView imageView) {
        AnimatorSet set = new AnimatorSet();
        // Both axes go from 1 to 1.3 and back to 1 together over 300 ms, so the icon grows evenly
        // and ends at its normal size.
        set.playTogether(ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 1.3f, 1f),
                ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 1.3f, 1f));
        set.setDuration(300);
        set.start();
    }
}
