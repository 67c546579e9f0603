/*
 * Builds a plain Dialog from a layout, fills its title, hint and initial text, and limits the
 * input length. Cancel dismisses the dialog. OK trims the text and passes it to the callback only
 * when it is non-empty and a callback exists. OK never dismisses, so the caller closes the dialog
 * through getDiaLog; getEditText gives access to the field for further setup.
 */
package cn.net.vellazo.world.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;

/**
 * 带标题的单行输入框：确定时把输入内容交给 InputCallback，由调用方决定何时关闭
 */
public class EditTextDialog {

    public interface InputCallback {
        void receive(String text);
    }

    private final Dialog mDialog;
    private final EditText mEditText;

    /**
     * @param themeResId 对话框主题，0 为默认
     * @param text       输入框初始内容
     * @param maxLength  最多可输入的字符数
     */
    public EditTextDialog(Context context, int themeResId, String text, String title, int maxLength, String hint, final InputCallback callback) {
        mDialog = new Dialog(context, themeResId);
        mDialog.setContentView(R.layout.dialog_edit_text);
        ((TextView) mDialog.findViewById(R.id.tv_dialog_title)).setText(title);
        mEditText = mDialog.findViewById(R.id.et_dialog_input);
        // LengthFilter limits typed and pasted input to maxLength characters; setText below also
        // goes through the filter, so a longer initial text is cut as well.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        mEditText.setHint(hint);
        mEditText.setText(text);
        // Puts the cursor after the initial text; an empty initial text gives position 0.
        mEditText.setSelection(mEditText.getText().length());
        mDialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty; for example "  ab " is
                // delivered as "ab".
                String input = mEditText.getText().toString().trim();
                // An empty input keeps the dialog open.
                if (!TextUtils.isEmpty(input) && callback != null) {
                    callback.receive(input);
                }
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    public Dialog getDiaLog() {
        return mDialog;
    }

    public EditText getEditText() {
        return mEditText;
    }
}
