/*
 * Vertical editor made of a LinearLayout of EditText blocks and image frames, inside a ScrollView.
 * A focus listener tracks the last focused block. insertImage splits that block at its cursor and
 * puts an image and a new text block after it, so every image has text on both sides. Backspace at
 * the start of a block, or an image's delete button, removes the image and joins the text blocks
 * around it. buildEditData walks the children in order and turns each into text, or into an image
 * path read from the frame's tag.
 */
package cn.net.vellazo.world.widget.Edit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.net.vellazo.world.widget.glide.GlideUtils;

/**
 * 图文混排编辑器：文字段与图片交替排列，图片插在光标处（把当前文字段拆成两段），可删除图片，
 * 删除图片或在段首退格时相邻两段文字合并
 */
public class RichTextEditor extends ScrollView {

    private final LinearLayout mAllLayout;
    private EditText mLastFocusEdit;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        mAllLayout = new LinearLayout(context);
        mAllLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mAllLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        EditText first = createEditText("请输入内容");
        mAllLayout.addView(first);
        // The initial block gives insertImage a target even before the user taps anything.
        mLastFocusEdit = first;
    }

    private EditText createEditText(String hint) {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setTextSize(15);
        editText.setHint(hint);
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // Stays set when focus moves to a control outside the editor, which is what lets
            // insertImage still find the block the user was in.
            if (hasFocus) mLastFocusEdit = (EditText) v;
        });
        editText.setOnKeyListener((v, keyCode, event) -> {
            // Only a key-down of delete with a bare caret at position 0 is intercepted; everything
            // else falls through to normal editing.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL
                    && ((EditText) v).getSelectionStart() == 0 && ((EditText) v).getSelectionEnd() == 0) {
                // Returning true consumes the key so the default handler does not delete as well.
                return mergeWithPrevious((EditText) v);
            }
            return false;
        });
        return editText;
    }

    /** 在段首退格：前面是图片则删掉图片，前面是文字则两段合并 */
    private boolean mergeWithPrevious(EditText editText) {
        int index = mAllLayout.indexOfChild(editText);
        // The first block has nothing before it, so returning false lets default handling run.
        if (index <= 0) return false;
        View pre = mAllLayout.getChildAt(index - 1);
        if (pre instanceof EditText) {
            EditText preEdit = (EditText) pre;
            String preText = preEdit.getText().toString();
            preEdit.setText(preText + editText.getText());
            mAllLayout.removeView(editText);
            preEdit.requestFocus();
            // The cursor goes to the join point; e.g. "ab" + "cd" becomes "abcd" with the cursor
            // at 2.
            preEdit.setSelection(preText.length());
            mLastFocusEdit = preEdit;
        } else {
            // A non-EditText neighbour is an image frame; removing it also merges the texts around
            // it.
            removeImage(pre);
        }
        return true;
    }

    private void removeImage(View imageLayout) {
        // The index is taken before removal, so the former neighbours are then at index-1 and
        // index; e.g. in [T0 "ab", IMG, T1 "cd"] IMG is at 1, and afterwards T0 at 0 and T1 at 1
        // merge into "abcd".
        int index = mAllLayout.indexOfChild(imageLayout);
        mAllLayout.removeView(imageLayout);
        // getChildAt returns null for an out-of-range index, so at either end the instanceof check
        // below is false.
        View pre = mAllLayout.getChildAt(index - 1);
        View next = mAllLayout.getChildAt(index);
        if (pre instanceof EditText && next instanceof EditText) {
            EditText preEdit = (EditText) pre;
            String preText = preEdit.getText().toString();
            preEdit.setText(preText + ((EditText) next).getText());
            mAllLayout.removeView(next);
            preEdit.requestFocus();
            preEdit.setSelection(preText.length());
            mLastFocusEdit = preEdit;
        }
    }

    /** 在光标处插入图片，图片按width宽显示 */
    public void insertImage(String imagePath, int width) {
        if (TextUtils.isEmpty(imagePath)) return;
        String text = mLastFocusEdit.getText().toString();
        // getSelectionStart is -1 when there is no selection, so it is clamped to 0 and all the
        // text goes after the image.
        int cursor = Math.max(0, mLastFocusEdit.getSelectionStart());
        int index = mAllLayout.indexOfChild(mLastFocusEdit);
        // E.g. "hello" with the cursor at 2 becomes "he", the image, then a new block "llo"; both
        // parts are copied as plain strings.
        mLastFocusEdit.setText(text.substring(0, cursor));
        EditText after = createEditText("");
        after.setText(text.substring(cursor));
        // The image goes right after the split block and the new text block after the image.
        mAllLayout.addView(createImageLayout(imagePath, width), index + 1);
        mAllLayout.addView(after, index + 2);
        // Focus moves to the start of the new block, so the next insert lands below this image.
        after.requestFocus();
        after.setSelection(0);
        mLastFocusEdit = after;
    }

    private View createImageLayout(String imagePath, int width) {
        FrameLayout layout = new FrameLayout(getContext());
        // The tag carries the path back out in buildEditData.
        layout.setTag(imagePath);
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A width of 0 or less fills the row; a positive width is in pixels, and adjustViewBounds
        // lets the height follow the image's aspect.
        layout.addView(imageView, new FrameLayout.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView delete = new TextView(getContext());
        delete.setText("删除");
        delete.setTextColor(0xFFFFFFFF);
        delete.setBackgroundColor(0x99000000);
        delete.setPadding(12, 6, 12, 6);
        // Deletes this whole frame and merges the text blocks on either side.
        delete.setOnClickListener(v -> removeImage(layout));
        layout.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        GlideUtils.loadImage(getContext(), imagePath, imageView);
        return layout;
    }

    /** 按顺序取出各段：文字段的inputStr或图片段的imagePath */
    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < mAllLayout.getChildCount(); i++) {
            View child = mAllLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                // Each child gives one EditData with one field set; empty text blocks are included
                // as "".
                data.inputStr = ((EditText) child).getText().toString();
            } else {
                data.imagePath = (String) child.getTag();
            }
            dataList.add(data);
        }
        return dataList;
    }

    public static class EditData {
        public String inputStr;
        public String imagePath;
    }
}
