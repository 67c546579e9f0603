package cn.net.vellazo.world.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A long post body is cut at the end of its last shown line, leaving room for "...全文".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowDetailTextViewTest {

    @Test
    public void cutKeepsRoomForTheSuffix() {
        CharSequence cut = ShowDetailTextView.truncate("0123456789ABCDEF", 12);
        assertEquals("0123456...全文", cut.toString());
    }

    @Test
    public void cutDropsTrailingLineBreaks() {
        CharSequence cut = ShowDetailTextView.truncate("line1\n\nnext line", 12);
        assertEquals("line1...全文", cut.toString());
    }
}
