// Replaces com.iswsc.view.animation.AnimationUtil (iswsc view library, not served): the slide, turn, fade
// and count-up animations the screens play on their views.
package com.iswsc.view.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class AnimationUtil {
    private static final long TURN_MS = 200;

    private static long duration(Context context) {
        return context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    public static void rotateCW90(View view) {
        view.setRotation(0);
        view.animate().rotation(90).setDuration(TURN_MS).start();
    }

    /** Turns back from 90 degrees to 0, then gives the view this visibility. */
    public static void rotateWC90(View view, int visibility) {
        view.setRotation(90);
        view.animate().rotation(0).setDuration(TURN_MS).withEndAction(() -> view.setVisibility(visibility)).start();
    }

    /** Turns the view to this angle. */
    public static void rotate(View view, float degrees) {
        view.animate().rotation(degrees).setDuration(TURN_MS).start();
    }

    public static void translateViewRight_Right2Left(Context context, View view, int visibility) {
        slide(context, view, true, true, visibility);
    }

    public static void translateViewRight_Left2Right(Context context, View view, int visibility) {
        slide(context, view, true, false, visibility);
    }

    public static void translateViewBottom_Bottom2Top(Context context, View view, int visibility) {
        slide(context, view, false, true, visibility);
    }

    public static void translateViewBottom_Top2Bottom(Context context, View view, int visibility) {
        slide(context, view, false, false, visibility);
    }

    /** Slides the view in from (or out to) its right or bottom edge; the visibility is set before coming in, after going out. */
    private static void slide(Context context, View view, boolean horizontal, boolean in, int visibility) {
        float offset = horizontal ? (view.getWidth() > 0 ? view.getWidth() : context.getResources().getDisplayMetrics().widthPixels)
                : (view.getHeight() > 0 ? view.getHeight() : context.getResources().getDisplayMetrics().heightPixels);
        view.animate().cancel();
        if (in) {
            view.setVisibility(visibility);
            if (horizontal) view.setTranslationX(offset); else view.setTranslationY(offset);
            view.animate().translationX(0).translationY(0).setDuration(duration(context)).start();
        } else {
            view.animate().translationX(horizontal ? offset : 0).translationY(horizontal ? 0 : offset)
                    .setDuration(duration(context)).withEndAction(() -> {
                        view.setVisibility(visibility);
                        view.setTranslationX(0);
                        view.setTranslationY(0);
                    }).start();
        }
    }

    public static void alpha2Visible(Context context, View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration(context)).start();
    }

    /** Counts the text up from one number to another, each value written through the format. */
    public static ValueAnimator startNumberAnim(int from, int to, String format, TextView textView) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> textView.setText(String.format(format, a.getAnimatedValue())));
        animator.start();
        return animator;
    }
}
