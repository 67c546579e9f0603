/*
 * One-button notice dialog that shows a title and content and, when its button is tapped,
 * dismisses itself and finishes the hosting Activity. Title and content are read only in onCreate,
 * so setTitle and setContent take effect only if called before the dialog is first shown. Only the
 * three-argument constructor records the Activity that the button finishes.
 */
package cn.net.vellazo.world.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;

/**
 * 自定义Dialog
 */

public class OkDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvOk;
    private TextView tvContent;
    private Activity activity;
    private String title;

    public String getTitle() {
        return title;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence); a String argument selects this one, which only
     * stores the text for onCreate and does not set the window title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public OkDialog(Context context) {
        super(context);
    }

    public OkDialog(Context context, String title, String content) {
        super(context);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        this.title = title;
        this.content = content;
    }

    public OkDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public OkDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ok);
        // Touching outside does not close it, but the back key still can, since cancelable is left
        // at its default.
        setCanceledOnTouchOutside(false);
        tvOk = findViewById(R.id.tv_ok);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first removes the dialog window before its Activity is finished.
                dismiss();
                activity.finish();
            }
        });
    }
}
