/*
 * Converts the content of the app's rich-text editors into the tagged string sent to the server.
 * It also adds touch handling for scrollable text fields. Mentions are inserted into an EditText
 * as MentionSpan objects. getEdittextData later reads them back as SpanModel records with their
 * offsets, and parseContent sorts them, cuts the plain text around them from the source string and
 * renders each piece, with mentions becoming [url=...] tags. getEditData flattens a
 * RichTextEditor's blocks into text and [img] tags, while setOnTouchEt and canVerticalScroll keep
 * a scrollable EditText from losing its drags to an enclosing scroll container.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.widget.EditText;

import cn.net.vellazo.world.bean.RichModel;
import cn.net.vellazo.world.bean.SpanModel;
import cn.net.vellazo.world.widget.Edit.RichTextEditor;
import cn.net.vellazo.world.widget.Edit.mention.spanimpl.IntegratedSpan;
import cn.net.vellazo.world.widget.Edit.mention.spanimpl.MentionSpan;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class EditUtils {


    /**
     * Replaces the current selection with the mention's spannable text, or inserts it at the
     * cursor when nothing is selected, so the mention span covers exactly that range of the
     * editable.
     */
    public static void insertMention(Context context, SpanModel spanModel, EditText editText) {
        // mention在edittext中的位置是由光标位置决定的
        Editable editable = editText.getText();
        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);

        // 如果起始位置大于结束位置(经常发生，正文区域长按选择时，就会反向选择)，交换一下位置，以便后面的操作
        if (end < start) {
            int temp;
            temp = end;
            end = start;
            start = temp;
        }
        MentionSpan mentionSpan = new MentionSpan(spanModel);
        // After the swap, start is the lower bound, so replace always gets an ordered range; a
        // reversed pair such as start 8, end 3 becomes 3..8.
        editable.replace(start, end, mentionSpan.getSpanableString(context));
    }

    /**
     * 获取EdittextEditable的数据
     */
    public static RichModel getEdittextData(EditText editText) {
        Editable editable = editText.getText();
        int len = editText.length();

        // Queries the whole text range. Only spans that are MentionSpan are kept below; other
        // IntegratedSpan types are skipped, and the order getSpans returns is not relied on, since
        // parseContent sorts by start.
        IntegratedSpan[] spans = editable.getSpans(0, len, IntegratedSpan.class);
        int i = 0;
        RichModel richModel = new RichModel();

        // The span offsets are read through this cast, which requires the field's editable to be a
        // SpannableStringBuilder.
        SpannableStringBuilder ssb = (SpannableStringBuilder) editText.getEditableText();
        // The span list is only created when spans were found. With none, the model keeps whatever
        // list RichModel starts with, and parseContent falls back to the raw source.
        if (spans.length > 0) {
            richModel.setSpanList(new ArrayList<>());
            richModel.getSpanList().clear();
            for (IntegratedSpan span : spans) {
                Object o = span;
                if (o instanceof MentionSpan) { // 找到所有的Mention实例
                    SpanModel spanModel = new SpanModel();;
                    spanModel.start = ssb.getSpanStart(o); // 记录起始坐标
                    spanModel.end = ssb.getSpanEnd(o); // 记录结束坐标
                    spanModel.type = ((MentionSpan) o).type; // 类型
                    spanModel.url = ((MentionSpan) o).url; // 链接
                    spanModel.text = ((MentionSpan) o).name; // 记录Mention

                    richModel.getSpanList().add(spanModel); // 记录该Mention的信息
                }
            }
        }
        // Source holds the displayed characters, including the mention text; parseContent cuts
        // this string at the recorded offsets.
        richModel.setSource(editText.getText().toString());
        return richModel;
    }

    /**
     * Snapshots the field with getEdittextData and renders it with the RichModel overload.
     */
    public static String parseContent(EditText editText) {
        String parseStr = parseContent(getEdittextData(editText));
        LogUtils.i("content====>>>" + parseStr);
        return parseStr;
    }

    /**
     * 解析content
     */
    public static String parseContent(RichModel data) {

        StringBuilder stringBuilder = new StringBuilder();
        List<SpanModel> dataList = data.getSpanList();
        int len = Utils.getListSize(dataList);
        if (len > 0) {
            // 先将mention数据按照坐标位置进行排序(因为在EditText里面可以修改插入及删除Mention，所以List始终不是一个有序数据)
            for (int i = 0; i < dataList.size() - 1; i++) {
                // Bubble sort by start, done in place, so the model's own list is left reordered;
                // starts 9, 0, 4 end up as 0, 4, 9.
                for (int j = 0; j < dataList.size() - 1 - i; j++) {
                    if (dataList.get(j).start > dataList.get(j + 1).start) {
                        SpanModel temp;
                        temp = dataList.get(j);
                        dataList.set(j, dataList.get(j + 1));
                        dataList.set(j + 1, temp);
                    }
                }
            }
            // spaList holds the pieces in text order: plain-text segments cut from source,
            // alternating with the mention records. Each mention's own text comes from its name,
            // not from source.
            List<SpanModel> spaList = new ArrayList<>();
            // 将普通文本和Mention进行处理，合成正确的数据
            for (int index = 0; index < dataList.size(); index++) {
                SpanModel da = dataList.get(index);
                if (index == 0) { // 第一个Mention特殊处理
                    if (da.start == 0) { // 如果坐标等于0的话，那么EditText是以mention开头的）
                        spaList.add(da);
                        lastSpanModel(data, dataList, spaList, index, da);
                    } else { // 否则，EditText是以普通文本开头的
                        SpanModel spa = new SpanModel();
                        // Leading text before the first mention: for source "hi @Tom bye" with the
                        // mention at 3..7, this yields "hi ".
                        spa.text = data.source.substring(0, da.start);
                        spaList.add(spa);
                        spaList.add(da);
                        lastSpanModel(data, dataList, spaList, index, da);
                    }
                } else { // 第一个Mention之后的Mention项特殊处理
                    // 1、先关联上上个Mention项，进行数据截取，将普通文本放入List
                    SpanModel preSpa = spaList.get(spaList.size() - 1);
                    // preSpa is the previous mention here, because trailing text is only appended
                    // after the last mention. Adjacent mentions, where start equals the previous
                    // end, get no gap segment.
                    if (da.start > preSpa.end) {
                        SpanModel spa = new SpanModel();
                        spa.text = data.source.substring(preSpa.end, da.start);
                        spaList.add(spa);
                    }
                    // 2、将Mention放入List
                    spaList.add(da);
                    // 3、如果已经是最后一个Mention了，还要关联最后的普通文本
                    lastSpanModel(data, dataList, spaList, index, da);
                }
            }

            // 拼接content数据
            for (SpanModel spa : spaList) {
                // Type 1 renders as a link around "@" plus the name, so the example above becomes
                // "hi [url=U]@Tom[/url] bye", with U the mention url. Types 2, 3 and 4 put a
                // different {tag_img:...} marker before the name instead of "@".
                if (spa.type == 1) {
                    stringBuilder.append("[url=").append(spa.url).append("]")
                            .append("@").append(spa.text).append("[/url]");
                } else if (spa.type == 4) {
                    stringBuilder.append("[url=")
                            .append(spa.url).append("]")
                            .append("{tag_img:link}")
                            .append(spa.text)
                            .append("[/url]");
                } else if (spa.type == 3) {
                    stringBuilder.append("[url=")
                            .append(spa.url).append("]")
                            .append("{tag_img:related}")
                            .append(spa.text)
                            .append("[/url]");
                } else if (spa.type == 2) {
                    stringBuilder.append("[url=")
                            .append(spa.url).append("]")
                            .append("{tag_img:thread}")
                            .append(spa.text)
                            .append("[/url]");
                } else {
                    // Any other type falls through here; this is the path meant for the plain-text
                    // pieces, which are appended unchanged.
                    stringBuilder.append(spa.text);
                }
            }
        } else {
            // With no mentions, the source text is returned as is.
            stringBuilder.append(data.source);
        }
        LogUtils.i("content====>>>" + stringBuilder.toString());
        return stringBuilder.toString(); // 程序数据转换成服务器需要的数据
    }

    /**
     * 关联所有EditText的最后一个文本
     */
    private static void lastSpanModel(RichModel data, List<SpanModel> dataList, List<SpanModel> spaList, int index, SpanModel da) {
        // Acts only once the last mention has been added. It appends the text from that mention's
        // end to the end of source, so "hi @Tom bye" adds " bye"; nothing is added when the
        // mention closes the text.
        if (index == dataList.size() - 1) {
            if (da.end != data.source.length()) {
                SpanModel spa = new SpanModel();
                spa.text = data.source.substring(da.end);
                spaList.add(spa);
            }
        }
    }

    /**
     * 获取EditorView的数据
     */
    public static String getEditData(RichTextEditor editor) {
        // Joins the editor's blocks with a newline between neighbours. Text blocks go in as typed
        // and image blocks as [img]path[/img], so text "a", an image p and text "b" give a,
        // [img]p[/img] and b on three lines.
        List<RichTextEditor.EditData> editList = editor.buildEditData();
        StringBuffer content = new StringBuffer();
        for (int i = 0; i < editList.size(); i++) {
            if (i > 0) {
                content.append("\n");
            }
            // A block with neither text nor an image path still gets its separating newline but
            // adds nothing else.
            if (editList.get(i).inputStr != null) {
                content.append(editList.get(i).inputStr);
            } else if (editList.get(i).imagePath != null) {
                String imgUbbTag = editList.get(i).imagePath;
                if (imgUbbTag != null) {
                    String message = MessageFormat.format("[img]{0}[/img]", imgUbbTag);
                    content.append(message);
                    LogUtil.i("ls", "imgUbbTag====" + message);
                }

            }

        }
        return content.toString();
    }

    /**
     * 解决EditText与ScrollView的滑动冲突事件
     */
    public static void setOnTouchEt(EditText editText) {
        // Returning false leaves the event unconsumed, so the EditText still scrolls and edits
        // normally; the listener only changes whether ancestors may intercept the gesture.
        editText.setOnTouchListener((v, event) -> {
            if (canVerticalScroll(editText)) {
                //设置你最外层的scrollview,或所在布局中带有scrollview的父布局不要拦截本view的触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // On release the ancestors get interception back, so later gestures outside the
                // field can scroll the outer container again.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    public static boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content that exactly fills the visible area cannot scroll. If the content is shorter,
        // the difference is negative, and with scrollY at 0 the check below also yields false.
        if (scrollDifference == 0) {
            return false;
        }

        // True when the view is scrolled down at all or has not reached the bottom. With layout
        // height 500 and visible height 300 the difference is 200, so scrollY 0 gives true via 0 <
        // 199.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

}
