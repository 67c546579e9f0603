/*
 * Builds a mention span from a SpanModel under Robolectric and checks the text it yields and the
 * single IntegratedSpan range over it; the text helper feeds both tests.
 */
package cn.net.vellazo.world.widget.Edit;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Spannable;

import cn.net.vellazo.world.bean.SpanModel;
import cn.net.vellazo.world.widget.Edit.mention.spanimpl.IntegratedSpan;
import cn.net.vellazo.world.widget.Edit.mention.spanimpl.MentionSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A mention is inserted as one span over its whole text: "@name" for a user (type 1), the bare
 * title for links, so EditUtils can read its range back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MentionSpanTest {

    /**
     * Fills only type, text and url on the model, then asks MentionSpan for its spannable with the
     * Robolectric application as context.
     */
    private Spannable text(int type, String name) {
        SpanModel model = new SpanModel();
        model.type = type;
        model.text = name;
        model.url = "u";
        return new MentionSpan(model).getSpanableString(RuntimeEnvironment.getApplication());
    }

    @Test
    public void userMentionGetsAtAndOneSpanOverAll() {
        Spannable s = text(1, "tom");
        assertEquals("@tom", s.toString());
        IntegratedSpan[] spans = s.getSpans(0, s.length(), IntegratedSpan.class);
        assertEquals(1, spans.length);
        // "@tom" has length 4, so a span from 0 to 4 covers the at sign and the whole name.
        assertEquals(0, s.getSpanStart(spans[0]));
        assertEquals(4, s.getSpanEnd(spans[0]));
    }

    @Test
    public void linkMentionKeepsItsTitle() {
        assertEquals("title", text(4, "title").toString());
    }
}
