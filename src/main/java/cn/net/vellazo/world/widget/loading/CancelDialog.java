/*
 * A loading dialog preset to an uploading message, with a visible cancel text. Tapping the cancel
 * text calls the callback, if one is set, and then dismisses the dialog. needCancelable switches
 * the cancel text and back-key cancelling on or off together.
 */
package cn.net.vellazo.world.widget.loading;

import android.content.Context;
import android.view.View;

import cn.net.vellazo.world.R;

/**
 * 可取消的上传中对话框：点“取消”回调Callback并关闭
 */
public class CancelDialog extends PictureDialog {

    public interface Callback {
        void onCancel();
    }

    private Callback mCallback;
    private final View mCancelTv;

    public CancelDialog(Context context) {
        super(context);
        setMsg("上传中...");
        mCancelTv = findViewById(R.id.loadingCancelTv);
        mCancelTv.setVisibility(View.VISIBLE);
        // The callback runs before dismiss. With no callback set, the tap only dismisses the
        // dialog.
        mCancelTv.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onCancel();
            dismiss();
        });
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /** 为false时不能再取消（隐藏取消按钮，返回键也不关闭） */
    public void needCancelable(boolean cancelable) {
        mCancelTv.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        // setCancelable(false) makes the back key do nothing. Touches outside were already turned
        // off by PictureDialog.
        setCancelable(cancelable);
    }
}
