/*
 * Binds a text paragraph of the rich post editor to an edit field and turns key presses into
 * structural edits reported through RichItemCallback. Each bind first drops the mention filter
 * left on a recycled field, then resets and reapplies the paragraph's font styles and loads its
 * text and mention spans. Only after that does it attach a fresh SpanFilter, kept in the view tag
 * for the next bind. Enter splits the paragraph at the cursor, and Delete on an empty paragraph or
 * at its start asks for removal or merging. All listeners use the position captured at bind time.
 */
package cn.net.vellazo.world.module.post.adapter.impl;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.RichModel;
import cn.net.vellazo.world.bean.SpanModel;
import cn.net.vellazo.world.module.post.rich.RichFontVo;
import cn.net.vellazo.world.module.post.rich.RichItemCallback;
import cn.net.vellazo.world.module.post.rich.RichVo;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.Edit.mention.filter.SpanFilter;
import cn.net.vellazo.world.widget.Edit.mention.spanimpl.MentionSpan;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

public class RichEditImpl extends AbsBaseViewItem<RichVo, BaseViewHolder> {


    private RichItemCallback itemCallback;

    public void setItemCallback(RichItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, RichVo item, int position) {

        Log.i("wsc", "onBindViewHolder position = " + position);


        EditText et = helper.getView(R.id.content);
        // Only the item at adapter position 1 gets a hint; the others clear it because the view
        // may be recycled from that item.
        if(position == 1){
            et.setHint("\u5206\u4eab\u7ed9\u5927\u5bb6\u4f60\u7684\u6700\u65b0\u52a8\u6001\u5427");
        }else {
            et.setHint("");
        }


        SpanFilter oldSpanFilter = null;
        if(et.getTag() != null && et.getTag() instanceof SpanFilter){
            oldSpanFilter = (SpanFilter) et.getTag();
        }
        // A recycled field still carries the filter of the item it showed before, and leaving it
        // would let that filter react to the text set below and to later typing.
        if(oldSpanFilter != null){
            et.removeTextChangedListener(oldSpanFilter);
        }

        // The filter is created here but attached only at the end, so setting the text and
        // inserting mention spans below does not pass through it.
        SpanFilter spanFilter = new SpanFilter(new RichModel(), item, et);

        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                if (itemCallback != null) {
                    itemCallback.onFocusItem(position, item);
                }
            }
        });

        List<RichFontVo> richFontList = item.getRichFontList();

        if(richFontList == null || richFontList.size() == 0){
            et.setTextSize(15);
            et.getPaint().setFakeBoldText(false);
            et.setGravity(Gravity.LEFT);
            et.setCompoundDrawables(null, null, null, null);
        }else {

            // Defaults are reset first because a recycled field keeps the previous item's size,
            // weight, gravity and drawable. Styles then apply in list order and a later entry
            // wins: H2 then H3 leaves size 16.
            et.setTextSize(15);
            et.getPaint().setFakeBoldText(false);
            et.setGravity(Gravity.LEFT);
            et.setCompoundDrawables(null, null, null, null);

            for(RichFontVo fontVo : richFontList){

                switch (fontVo.getRichFontType()){

                    case H2:
                        et.setTextSize(18);
                        break;
                    case H3:
                        et.setTextSize(16);
                        break;
                    case Bold:
                        et.getPaint().setFakeBoldText(true);
                        break;
                    case Center:
                        et.setGravity(Gravity.CENTER);
                        break;
                    case Cite:
                        et.setGravity(Gravity.LEFT);
                        Drawable leftCite = context.getResources().getDrawable(R.drawable.shape_rich_cite);
                        leftCite.setBounds(0, 0, leftCite.getIntrinsicWidth(), leftCite.getMinimumHeight());
                        et.setCompoundDrawables(leftCite, null, null, null);
                        break;
                    case List:
                        et.setGravity(Gravity.LEFT);
                        Drawable leftList = context.getResources().getDrawable(R.drawable.shape_rich_list);
                        leftList.setBounds(0, 0, leftList.getIntrinsicWidth(), leftList.getMinimumHeight());
                        et.setCompoundDrawables(leftList, null, null, null);
                        break;
                }

            }
        }

        et.setText(item.getContent());
        RichModel richModel = JsonUtils.fromJson(item.getContentJson(), RichModel.class);
        if (richModel != null && Utils.getListSize(richModel.getSpanList()) > 0) {
            for (SpanModel spanModel : richModel.getSpanList()) {

                Editable edit = et.getText();

                int start = spanModel.start;
                // Stored ends are treated as inclusive, hence the plus one; reversed bounds are
                // swapped and an end beyond the text is reduced by one. Example: for text of
                // length 10, start 6 and end 9 replace 6 to 10. An end of 10 first becomes 11,
                // which exceeds 10, so it drops back to 10.
                int end = spanModel.end + 1;

                if (end < start) {
                    int temStart = start;
                    start = end;
                    end = temStart;
                }
                if (end > edit.length()) {
                    end = end - 1;
                }
                edit.replace(start, end, new MentionSpan(spanModel).getSpanableString(context));
            }
        }

        et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                Log.i("wsc", String.format("onKey %d %d", keyCode, keyEvent.getAction()));

                /**
                 * 回车时，将后面的文字分解回车， 第二个文本换行
                 * */
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    String contentStr = "";

                    if (itemCallback != null) {
                        // The text from the cursor onward is sent for a new item after this one
                        // and then cut from this field. Returning true keeps the key from
                        // inserting a line break, even when no callback is set.
                        contentStr = et.getText().toString().substring(et.getSelectionStart());
                        itemCallback.addNewItem(position, contentStr);
                        Editable edit = et.getEditableText();//获取EditText的文字
                        edit.delete(et.getSelectionStart(), et.length());
                    }
                    return true;
                }

                if (keyCode == KeyEvent.KEYCODE_DEL &&
                        keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    // Delete is consumed only when a callback exists: an empty paragraph asks to
                    // be removed, and a cursor at the start with text present passes the whole
                    // text to mergeImage. Otherwise false lets the field delete as usual.
                    if (et.getText().toString().length() == 0) {
                        if (itemCallback != null) {
                            itemCallback.removeItem(position, "");
                            return true;
                        }
                    } else if (et.getSelectionStart() == 0) {
                        if (itemCallback != null) {

                            itemCallback.mergeImage(position, et.getText().toString());
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        et.addTextChangedListener(spanFilter);
        et.setTag(spanFilter);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_edit;
    }
}
