/*
 * Turns post BBCode into an HTML string in two steps. First the input is HTML-escaped and its line
 * breaks become <br>. Then each tag pattern is replaced over the whole string, in table order.
 */
package cn.net.vellazo.world.module.post.rich;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 帖子正文 BBCode 转 HTML（交给 Html.fromHtml 显示）。
 * {tag_img:xxx} 是编辑器插入的链接小图标，转成 &lt;img src="xxx"&gt;，由调用方的 ImageGetter 按 src 取图。
 */
public class BBCodeParse {

    /**
     * Tags match in any letter case, and DOTALL lets one tag pair span several lines.
     */
    private static final int FLAGS = Pattern.CASE_INSENSITIVE | Pattern.DOTALL;

    /**
     * Each row holds a regex and its replacement, and the row order is the order they are applied.
     * The lazy (.*?) pairs each opening tag with its nearest closing tag. The size tag keeps only
     * its inner text.
     */
    private static final String[][] RULES = {
            {"\\{tag_img:([^}]*)\\}", "<img src=\"$1\">"},
            {"\\[url=([^\\]]*)\\](.*?)\\[/url\\]", "<a href=\"$1\">$2</a>"},
            {"\\[url\\](.*?)\\[/url\\]", "<a href=\"$1\">$1</a>"},
            {"\\[img\\](.*?)\\[/img\\]", "<img src=\"$1\">"},
            {"\\[b\\](.*?)\\[/b\\]", "<b>$1</b>"},
            {"\\[i\\](.*?)\\[/i\\]", "<i>$1</i>"},
            {"\\[u\\](.*?)\\[/u\\]", "<u>$1</u>"},
            {"\\[s\\](.*?)\\[/s\\]", "<strike>$1</strike>"},
            {"\\[color=([^\\]]*)\\](.*?)\\[/color\\]", "<font color=\"$1\">$2</font>"},
            {"\\[size=[^\\]]*\\](.*?)\\[/size\\]", "$1"},
            {"\\[h2\\](.*?)\\[/h2\\]", "<h2>$1</h2>"},
            {"\\[h3\\](.*?)\\[/h3\\]", "<h3>$1</h3>"},
            {"\\[center\\](.*?)\\[/center\\]", "<div align=\"center\">$1</div>"},
            {"\\[quote\\](.*?)\\[/quote\\]", "<blockquote>$1</blockquote>"},
            {"\\[li\\](.*?)\\[/li\\]", "<li>$1</li>"},
            {"\\[ul\\](.*?)\\[/ul\\]", "<ul>$1</ul>"},
    };

    /**
     * Compiled once, each pattern at the same index as its rule.
     */
    private static final Pattern[] PATTERNS = new Pattern[RULES.length];

    static {
        for (int i = 0; i < RULES.length; i++) {
            PATTERNS[i] = Pattern.compile(RULES[i][0], FLAGS);
        }
    }

    public static String bbcode2Html(String bbcode) {
        if (TextUtils.isEmpty(bbcode)) {
            return "";
        }
        // & is escaped first, otherwise the & of every entity produced by the later replaces would
        // be escaped again. \r\n is folded to \n so Windows line ends leave no stray \r. For
        // example, a<b> followed by a newline and [b]x[/b] becomes a&lt;b&gt;<br><b>x</b>.
        String html = bbcode.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("\r\n", "\n").replace("\n", "<br>");
        for (int i = 0; i < PATTERNS.length; i++) {
            // Each pattern runs once, over the output of the pattern before it.
            html = PATTERNS[i].matcher(html).replaceAll(RULES[i][1]);
        }
        return html;
    }
}
