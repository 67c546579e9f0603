package cn.net.vellazo.world.module.post.rich;

import static org.junit.Assert.assertEquals;

import android.text.Html;
import android.text.Spanned;
import android.text.style.URLSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reading a post: the BBCode the editor writes (mentions as [url], link icons as {tag_img:..},
 * line breaks) becomes HTML with the mention tappable and the text's own markup kept as text.
 */
@RunWith(RobolectricTestRunner.class)
public class BBCodeParseTest {

    @Test
    public void turnsMentionsAndIconsIntoHtml() {
        String html = BBCodeParse.bbcode2Html("看[url=https://app.example/go?p=u1]@阿峰[/url]的[url=https://app.example/go?p=t2]{tag_img:thread}评测[/url]\na<b");
        assertEquals("看<a href=\"https://app.example/go?p=u1\">@阿峰</a>的<a href=\"https://app.example/go?p=t2\"><img src=\"thread\">评测</a><br>a&lt;b", html);

        Spanned text = Html.fromHtml(html);
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(2, links.length);
        assertEquals("https://app.example/go?p=u1", links[0].getURL());
        assertEquals("@阿峰", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
    }
}
