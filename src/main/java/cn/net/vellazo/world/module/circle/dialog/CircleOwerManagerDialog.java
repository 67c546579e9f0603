/*
 * Owner management dialog whose window is set to full screen width and content height. It forwards
 * the disband and transfer choices to the listener given at construction, then closes itself. The
 * click handlers are package-private so the view binding in the same package can call them. The
 * dialog has no presenter and no content setup of its own.
 */
package cn.net.vellazo.world.module.circle.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.module.circle.listener.OnCircleOwnerManagerListener;
import cn.net.vellazo.world.mvp.BaseMvp;

public class CircleOwerManagerDialog extends BaseDialog {

    private OnCircleOwnerManagerListener mManagerListener;

    public CircleOwerManagerDialog(Context context, OnCircleOwnerManagerListener listener) {
        super(context);
        this.mManagerListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width matches the parent and height wraps the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // No presenter is created, so the dialog loads no data.
        return null;
    }

    @Override
    protected void initContent() {

    }

    /**
     * The dialog forwards the click and dismisses only when a listener was supplied; with a null
     * listener a tap leaves it open.
     */
    void disband() {
        if (null != mManagerListener) {
            mManagerListener.onDisbandClick();
            dismiss();
        }
    }

    void transfer() {
        if (null != mManagerListener) {
            mManagerListener.onTransferClick();
            dismiss();
        }
    }

    /**
     * The cancel view calls this. It only closes the dialog and does not notify the listener.
     */
    void clickDismiss() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_circle_owner;
    }
}
