// Replaces com.gyf.barlibrary.ImmersionBar (ImmersionBar 2.x, not served): lays an activity's (or a dialog
// fragment's) window out under a see-through status bar, with the bar colour, dark bar icons, full-screen
// (behind the navigation bar), fits-system-window padding and keyboard lift the callers ask for. One
// ImmersionBar per activity or dialog fragment keeps its settings until destroy().
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Map<Object, ImmersionBar> BARS = new WeakHashMap<>();

    private final Activity activity;
    private final DialogFragment dialogFragment;
    private int statusBarColor = Color.TRANSPARENT;
    private int statusBarColorTransform = Color.BLACK;
    private boolean darkFont;
    private boolean fullScreen;
    private boolean fits;
    private boolean keyboardEnable;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    private ImmersionBar(Activity activity, DialogFragment dialogFragment) {
        this.activity = activity;
        this.dialogFragment = dialogFragment;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) BARS.put(activity, bar = new ImmersionBar(activity, null));
        return bar;
    }

    /** A dialog fragment gets its own bar on its dialog's window; another fragment shares its activity's. */
    public static ImmersionBar with(Fragment fragment) {
        if (!(fragment instanceof DialogFragment)) return with(fragment.getActivity());
        ImmersionBar bar = BARS.get(fragment);
        if (bar == null) BARS.put(fragment, bar = new ImmersionBar(fragment.getActivity(), (DialogFragment) fragment));
        return bar;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        statusBarColor = ContextCompat.getColor(activity, statusBarColorRes);
        return this;
    }

    /** The colour the status bar turns to as its alpha rises; no caller raises it, so the bar keeps statusBarColor. */
    public ImmersionBar statusBarColorTransform(int colorRes) {
        statusBarColorTransform = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** Lays the content out behind the navigation bar too. */
    public ImmersionBar fullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
        return this;
    }

    /** Pads the content below the status bar instead of drawing under it. */
    public ImmersionBar fitsSystemWindows(boolean fitsSystemWindows) {
        fits = fitsSystemWindows;
        return this;
    }

    /** Lifts the content above the soft keyboard. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    private Window window() {
        if (dialogFragment != null && dialogFragment.getDialog() != null) return dialogFragment.getDialog().getWindow();
        return activity == null ? null : activity.getWindow();
    }

    public void init() {
        Window window = window();
        if (window == null) return;
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (fullScreen) flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
            if (fullScreen) window.setNavigationBarColor(Color.TRANSPARENT);
        } else {
            // Before Lollipop the bars can only be made see-through, not coloured.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (fullScreen) window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        ViewGroup content = window.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null && fits) {
            root.setFitsSystemWindows(true);
            root.requestFitSystemWindows();
        }
        if (keyboardEnable && keyboardListener == null && content != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            final View decor = window.getDecorView();
            keyboardListener = () -> {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int keyboard = decor.getHeight() - visible.bottom;
                content.setPadding(0, 0, 0, keyboard > decor.getHeight() / 5 ? keyboard : 0);
            };
            decor.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        }
    }

    public void destroy() {
        Window window = window();
        if (keyboardListener != null && window != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        BARS.remove(dialogFragment != null ? dialogFragment : activity);
    }
}
