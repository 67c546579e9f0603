/*
 * A loading dialog with its own style and layout that a touch outside does not close. The message
 * view is looked up once, after the layout is set, and setMsg changes its text.
 */
package cn.net.vellazo.world.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.net.vellazo.world.R;

/**
 * 加载中对话框，可改提示文字
 */
public class PictureDialog extends Dialog {

    protected final TextView mMsgTv;

    public PictureDialog(Context context) {
        super(context, R.style.WidgetLoadingDialog);
        setContentView(R.layout.widget_dialog_loading);
        setCanceledOnTouchOutside(false);
        // findViewById can only find the view after setContentView has run, so this step has to
        // come last.
        mMsgTv = findViewById(R.id.loadingMsgTv);
    }

    public void setMsg(String msg) {
        mMsgTv.setText(msg);
    }

    /**
     * TextView.setText(int) treats the number as a string resource ID, so it must be a valid
     * resource.
     */
    public void setMsg(int msg) {
        mMsgTv.setText(msg);
    }
}
