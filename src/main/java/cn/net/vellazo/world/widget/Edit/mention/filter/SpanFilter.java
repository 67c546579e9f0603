/*
 * Keeps a RichModel in step with an EditText as the user types. On every change it rebuilds the
 * model's SpanModel list from the IntegratedSpan objects in the text and stores the plain text as
 * the source. Typing a single "@" notifies the SpanListener. After each change the
 * OnTextChangedListener is called, and when a RichVo was supplied, its content and JSON content
 * are refreshed. Both listeners are public fields that may be null and are checked before use.
 */
package cn.net.vellazo.world.widget.Edit.mention.filter;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import cn.net.vellazo.world.bean.RichModel;
import cn.net.vellazo.world.bean.SpanModel;
import cn.net.vellazo.world.module.post.rich.RichVo;
import cn.net.vellazo.world.utils.EditUtils;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.widget.Edit.mention.spanimpl.IntegratedSpan;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Span标签过滤器，在编辑器中用作Span分段
 */
public class SpanFilter implements TextWatcher {
    private RichModel richModel;
    public SpanListener mSpanListener;
    private EditText etv;
    /**
     * Stays null when the two-argument constructor is used, which turns off the RichVo update in
     * afterTextChanged.
     */
    private RichVo richVo;

    public SpanFilter(RichModel richModel, EditText etv) {
        this.richModel = richModel;
        this.etv = etv;
    }

    public SpanFilter(RichModel richModel, RichVo richVo, EditText etv) {
        this.richModel = richModel;
        this.etv = etv;
        this.richVo = richVo;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 输入@时通知弹出dialog，并根据span更新RichModel
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.i("wsc", String.format("onTextChanged = %s ,%d %d %d", s, start, before, count));

        // This fires when the one character just typed is "@", wherever it goes in the text; a
        // longer insert such as a mention's "@name" does not fire it.
        if (count == 1 && s.charAt(start) == '@') {
            if (mSpanListener != null) {
                mSpanListener.mentionListener();
            }
        }

        if (s instanceof SpannableStringBuilder) {
            SpannableStringBuilder ssb = (SpannableStringBuilder) s;
            //根据SpanModel中的存储的span值更新start和end的值
            IntegratedSpan[] newSpans = ssb.getSpans(0, ssb.length(), IntegratedSpan.class);
            // Existing SpanModel objects are reused in list order; a null list leaves the iterator
            // null, so every group becomes a new model.
            Iterator<SpanModel> iterator = null;
            if (richModel.getSpanList() != null) {
                iterator = richModel.getSpanList().iterator();
            }
            // Set once the existing models run out; from then on the iterator is no longer read
            // and each further group is appended as a new model.
            boolean isNew = false;
            for (int i = 0; i < newSpans.length; i++) {
                SpanModel spanModel;
                if (!isNew && iterator != null && iterator.hasNext()) {
                    spanModel = iterator.next();
                    //先clear，再根据span重新添加；多余的spanModel在最后删除
                    if (spanModel.mSpans != null) {
                        spanModel.mSpans.clear();
                    } else {
                        spanModel.mSpans = new ArrayList<>();
                    }
                } else {
                    isNew = true;
                    spanModel = new SpanModel();
                    spanModel.mSpans = new ArrayList<>();
                }
                spanModel.mSpans.add(newSpans[i]);
                spanModel.end = ssb.getSpanEnd(newSpans[i]);
                spanModel.start = ssb.getSpanStart(newSpans[i]);
                // Only spans that follow directly in the array and share the exact start and end
                // join this model, and advancing i makes the outer loop skip them. For example,
                // with spans A and B on 3..7 and C on 9..12, and models M1, M2 and M3 stored: M1
                // takes A and B, and M2 takes C.
                for (int j = i + 1; j < newSpans.length; j++) {
                    //与当前span范围相同的span归入同一个spanModel
                    if (ssb.getSpanEnd(newSpans[j]) == spanModel.end && ssb.getSpanStart(newSpans[j]) == spanModel.start) {
                        spanModel.mSpans.add(newSpans[j]);
                        i++;
                    } else {
                        break;
                    }
                }
                if (isNew) {
                    if (richModel.getSpanList() == null) {
                        richModel.setSpanList(new ArrayList<SpanModel>());
                    }
                    richModel.getSpanList().add(spanModel);

                }
            }
            // Drops stored models left unmatched, such as M3 in the example above; with no spans
            // in the text this empties the whole list. It is skipped when new models were added,
            // since the iterator is already exhausted then.
            while (!isNew && iterator != null && iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }

        }
        // Runs for any CharSequence type, while the span list is only rebuilt when the text is a
        // SpannableStringBuilder.
        richModel.setSource(s.toString());

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener runs before the RichVo is refreshed.
        if (onTextChangedListener != null) {
            onTextChangedListener.afterTextChanged(s);
        }
        // Both the plain text and the JSON of EditUtils.getEdittextData(etv) are rebuilt from the
        // whole text on each change.
        if (richVo != null) {
            richVo.setContent(s.toString());
            richVo.setContentJson(JsonUtils.toJson(EditUtils.getEdittextData(etv)));
        }
    }

    public RichModel getRichModel() {
        LogUtils.i(richModel.toString());
        return richModel;
    }

    public void setSpanListener(SpanListener l) {
        mSpanListener = l;
    }

    public OnTextChangedListener onTextChangedListener;

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    /**
     * 监听编辑器中有@的字符时，弹出dialog
     */
    public interface SpanListener {
        void mentionListener();
    }

    public interface OnTextChangedListener {
        void afterTextChanged(Editable s);
    }
}
