package cn.net.vellazo.world;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.backend.Backend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A finger on the screen, as the tests drive the app: taps, drags and pulls at a view's place, and what the screen then shows. */
public final class Finger {

    private Finger() {
    }

    /** A finger's tap at the middle of the view where it lies on the screen: a touch down and up dispatched to its window; the click it posts runs. */
    public static void tap(View view) {
        tap(view.getRootView(), view);
    }

    /**
     * A finger's tap at the middle of the view, dispatched to the page it lies on as the window would hand it on (for a page
     * not drawn where it lies: a pager's page never drawn to slide in, a list laid out larger than the screen).
     */
    public static void tap(View page, View view) {
        Rect at = at(view), pageAt = at(page);
        float x = at.exactCenterX() - pageAt.left, y = at.exactCenterY() - pageAt.top;
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle(); // the click the release posted
    }

    /** A finger on the middle of the view moves by dy (down when positive, up when negative), holds still so that nothing flings, and lifts. */
    public static void drag(View from, int dy) {
        stroke(from.getRootView(), at(from).exactCenterX(), at(from).exactCenterY(), dy, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger drags the screen from its middle by 100 px at a time, toward the view, holding still before it lets go,
     * until the view lies whole on the screen (a list at the page's end takes no more than that, too little to load more,
     * and springs back); fails when it never comes.
     */
    public static void scrollTo(View view) {
        View window = view.getRootView();
        Rect seen = new Rect();
        for (int drags = 0; !shownWhole(view); drags++) {
            assertTrue("not reached by scrolling: " + view, drags < 40);
            boolean above = view.getGlobalVisibleRect(seen) ? seen.top > at(view).top : at(view).top < window.getHeight() / 2;
            drag(window, above ? 100 : -100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** An eye on a list: its row (a child the list lays out) that shows a text whose words are exactly these, or null. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The view, left visible, is or holds a visible text whose words are exactly these. */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The view is shown whole on the screen. */
    public static boolean shownWhole(View view) {
        Rect seen = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight();
    }

    /** A finger drags the page down from the top of the list and lets go, as on a device; the release settles. */
    public static void pull(View page, View list) {
        Rect at = at(list), pageAt = at(page);
        stroke(page, at.exactCenterX() - pageAt.left, at.top - pageAt.top + 10, 400, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A finger drags the list up from its bottom past its end and lets go, as on a device; the release settles. */
    public static void pullUp(View page, RecyclerView list) {
        Rect at = at(list), pageAt = at(page);
        float x = at.exactCenterX() - pageAt.left, y = at.bottom - pageAt.top - 10;
        long down = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1, past = 0; past < 10 && i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (!list.canScrollVertically(1)) past++;
            page.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - 400, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A finger put down on the page at (x, y) moves by dy, a step each frame, holds still if asked, and lifts. */
    private static void stroke(View page, float x, float y, float dy, boolean still) {
        long down = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            page.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        if (still) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            page.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Where the view lies in its window. */
    private static Rect at(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }

    /** The screen drawn a frame each 16 ms for this long, as a device does (a pager's or a tab strip's scroll moves on as it is drawn). */
    public static void frames(View root, int ms) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Like Backend.until, with the clock running (a pager's and a refresh layout's animations). */
    public static void until(String what, BooleanSupplier done) {
        Backend.until(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    /** The views lie apart on the screen, none on another. */
    public static void assertApart(View... views) {
        for (int i = 0; i < views.length; i++) {
            for (int j = 0; j < i; j++) {
                assertFalse(name(views[j]) + " " + at(views[j]) + " under " + name(views[i]) + " " + at(views[i]), Rect.intersects(at(views[i]), at(views[j])));
            }
        }
    }

    /** A second of the screen's frames drawn, each view lies shown and whole on the screen, none on another. */
    public static void assertShownApart(View... views) {
        frames(views[0].getRootView(), 1000);
        for (View view : views) {
            View screen = view.getRootView();
            assertTrue(name(view) + " on the screen: " + at(view), view.isShown() && !at(view).isEmpty()
                    && new Rect(0, 0, screen.getWidth(), screen.getHeight()).contains(at(view)));
        }
        assertApart(views);
    }

    /** Each control lies whole on the screen and shows a picture to find it by: its own, a background, or a shown child of its own. */
    public static void assertPictured(View... controls) {
        for (View control : controls) {
            boolean picture = control.getBackground() != null || control instanceof ImageView && ((ImageView) control).getDrawable() != null;
            for (int i = 0; control instanceof ViewGroup && i < ((ViewGroup) control).getChildCount(); i++) {
                picture |= ((ViewGroup) control).getChildAt(i).isShown();
            }
            assertTrue(name(control) + " shows a picture, whole", picture && shownWhole(control));
        }
    }

    /** A list laid out with rows and a height. */
    public static void assertShowsRows(RecyclerView list) {
        frames(list.getRootView(), 1000);
        assertTrue("the list's height", list.getHeight() > 0);
        assertTrue("its rows", list.getChildCount() > 0);
    }

    /** No two views shown (texts, pictures, buttons, inputs: the views without children) lie on one another on the screen. */
    public static void assertNothingOnAnother(View root) {
        List<View> shown = new ArrayList<>();
        leaves(root, shown);
        Rect a = new Rect(), b = new Rect();
        for (int i = 0; i < shown.size(); i++) {
            for (int j = i + 1; j < shown.size(); j++) {
                shown.get(i).getGlobalVisibleRect(a);
                shown.get(j).getGlobalVisibleRect(b);
                assertTrue(name(shown.get(i)) + " " + a + " on " + name(shown.get(j)) + " " + b, !Rect.intersects(a, b));
            }
        }
    }

    private static void leaves(View v, List<View> out) {
        Rect r = new Rect();
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(r) || r.isEmpty()) return;
        if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 && !(v instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) leaves(((ViewGroup) v).getChildAt(i), out);
        } else {
            out.add(v);
        }
    }

    private static String name(View v) {
        return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
    }
}
