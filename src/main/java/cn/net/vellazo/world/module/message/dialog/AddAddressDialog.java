/*
 * Confirmation dialog that shows a title, an address text and a tip, and reports which button was
 * pressed. Content and tip are fixed by the constructor. The title must be set through setTitle
 * before the dialog is first shown, because onCreate copies the fields into the views only once.
 */
package cn.net.vellazo.world.module.message.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;

/**
 * 收货地址确认框：标题、地址信息和提示语，确定/取消交给 listener
 */
public class AddAddressDialog extends Dialog implements View.OnClickListener {
    private String title;
    private String content;
    private String tip;
    private OnCloseListener listener;

    public AddAddressDialog(Context context, int themeResId, String content, String tip, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.tip = tip;
        this.listener = listener;
    }

    public AddAddressDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_address);
        // Touching outside does not cancel; the dialog is left through the two buttons or Back.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.content)).setText(content);
        ((TextView) findViewById(R.id.tv_tip)).setText(tip);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // confirm is true only for the submit view, and cancel gives false. This method never
            // dismisses, so closing is up to the listener.
            listener.onClick(this, v.getId() == R.id.submit);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
