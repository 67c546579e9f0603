/*
 * Handles taps on URLSpan links in a TextView: touching down highlights the link under the finger,
 * and lifting the finger runs the link's action. URLs containing http or www are routed in-app
 * through RouterUtils, while tel and mailto links start dial or send-to activities through the
 * context stored by getInstance. One static instance serves every TextView, so the pressed span is
 * shared among them. getInstance must run before a tel or mailto link is tapped.
 */
package cn.net.vellazo.world.module.post.rich;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import cn.net.vellazo.world.utils.RouterUtils;

public class CustomLinkMovementMethod extends LinkMovementMethod {
    /**
     * The span found at the last down or up; while it is non-null, onTouchEvent reports the event
     * as consumed.
     */
    private ClickableSpan mPressedSpan;
    private static CustomLinkMovementMethod linkMovementMethod = new CustomLinkMovementMethod();
    /**
     * A single static context is shared by every user of the singleton; each getInstance call
     * overwrites it, so the last caller's application context starts dial and mail activities.
     */
    private static Context movementContext;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        event.getAction();
        // A down only highlights the link text by selecting it; nothing opens until the finger
        // lifts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mPressedSpan = getPressedSpan(widget, buffer, event, false);
            if (mPressedSpan != null) {
                Selection.setSelection(buffer, buffer.getSpanStart(mPressedSpan), buffer.getSpanEnd(mPressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // moves keep the current pressed span
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The span is looked up again at the up position and its action runs there, so the
            // link opened is the one under the lifted finger, even if the down landed on another.
            mPressedSpan = getPressedSpan(widget, buffer, event, true);
            if (mPressedSpan != null) {
                Selection.setSelection(buffer, buffer.getSpanStart(mPressedSpan), buffer.getSpanEnd(mPressedSpan));
            }
        } else {
            // Any other action, such as a cancel, is passed to LinkMovementMethod only while a
            // span is pressed; the press and the highlight are then cleared.
            if (mPressedSpan != null) {
                super.onTouchEvent(widget, buffer, event);
            }
            mPressedSpan = null;
            Selection.removeSelection(buffer);
        }
        return mPressedSpan != null;
    }

    private ClickableSpan getPressedSpan(TextView widget, Spannable buffer, MotionEvent event, boolean isUp) {
        int x = (int)event.getX();
        int y = (int)event.getY();

        // Converts view coordinates to layout coordinates: a touch at x=120 with 20 px of left
        // padding and scrollX 30 gives x=130.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // Only URLSpans count, and when several cover one offset the first one returned is used.
        URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
        if (link.length == 0) {
            return null;
        }
        String url = link[0].getURL();
        if (!isUp) {
            return link[0];
        }

        // Matching is by substring in this order: a URL containing http or www is routed in-app
        // even if it also contains tel, and tel dials only when mailto is absent. Any other URL
        // does nothing but still returns the span.
        if (url.contains("https") || url.contains("http") || url.contains("www")) {
            RouterUtils.getInstance().intentPage(url);
        } else if (url.contains("tel") && !url.contains("mailto")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK is needed because movementContext is an application context,
            // not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            movementContext.startActivity(intent);
        } else if (url.contains("mailto")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            movementContext.startActivity(intent);
        }
        return link[0];
    }

    public boolean isPressedSpan() {
        return mPressedSpan != null;
    }

    /**
     * Both factories store the caller's application context and return the same instance; they
     * differ only in their declared return type.
     */
    public static MovementMethod getInstance(Context context) {
        movementContext = context.getApplicationContext();
        return linkMovementMethod;
    }

    public static CustomLinkMovementMethod getInstance1(Context context) {
        movementContext = context.getApplicationContext();
        return linkMovementMethod;
    }
}
