/*
 * Drives UPMarqueeView and CBRatingBar directly under Robolectric: the marquee gets plain TextView
 * rows from row and a listener that records tapped positions, and the rating bar is fed score
 * text, numbers and a new maximum.
 */
package cn.net.vellazo.world.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.net.vellazo.world.widget.rating.CBRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The notice marquee scrolls only when it has more than one row and reports the row tapped; the
 * rating bar reads the server's score text and clamps to its maximum.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarqueeAndRatingTest {

    private View row(String text) {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        tv.setText(text);
        return tv;
    }

    @Test
    public void marqueeFlipsOnlyWithSeveralRowsAndReportsTheTappedRow() {
        UPMarqueeView marquee = new UPMarqueeView(RuntimeEnvironment.getApplication());
        List<Integer> tapped = new ArrayList<>();
        marquee.setOnItemClickListener((position, view) -> tapped.add(position));

        // One row must not start flipping; the same marquee is then given three rows, and the
        // count of 3 shows setViews replaced the single row instead of adding to it.
        marquee.setViews(Arrays.asList(row("only")));
        assertFalse(marquee.isFlipping());

        marquee.setViews(Arrays.asList(row("a"), row("b"), row("c")));
        assertTrue(marquee.isFlipping());
        assertEquals(3, marquee.getChildCount());
        // Clicking the third child reports position 2 through the listener set before any rows
        // were given.
        marquee.getChildAt(2).performClick();
        assertEquals(Arrays.asList(2), tapped);
    }

    @Test
    public void ratingParsesScoreTextAndClamps() {
        CBRatingBar bar = new CBRatingBar(RuntimeEnvironment.getApplication());
        bar.setStarProgress("3.5");
        assertEquals(3.5f, bar.getStarProgress(), 0f);
        // Unparseable text resets the progress to 0 instead of keeping the earlier 3.5.
        bar.setStarProgress("not a number");
        assertEquals(0f, bar.getStarProgress(), 0f);
        bar.setStarMaxProgress(10);
        // 12 is above the maximum of 10 set just before, so the stored progress is clamped to 10.
        bar.setStarProgress(12);
        assertEquals(10f, bar.getStarProgress(), 0f);
    }
}
