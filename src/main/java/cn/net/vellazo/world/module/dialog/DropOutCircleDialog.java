/*
 * Shows a two-action dialog, drop out or cancel, that spans the window width and has no presenter.
 * Drop out is passed to OnDropOutListener, which decides on dismissal; cancel only dismisses.
 */
package cn.net.vellazo.world.module.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.module.circle.listener.OnDropOutListener;
import cn.net.vellazo.world.mvp.BaseMvp;

public class DropOutCircleDialog extends BaseDialog {

    private OnDropOutListener mOnDropOutListener;

    public DropOutCircleDialog(Context context,OnDropOutListener listener) {
        super(context);
        mOnDropOutListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate so that it replaces the window's layout: full width, height
        // following the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.dialog_drop_out_tv)
    void clickDropOut(){
        // The dialog is not dismissed here; with a null listener, the tap does nothing.
        if (mOnDropOutListener != null){
            mOnDropOutListener.onDropOutClick();
        }
    }

    @OnClick(R.id.dialog_save_tv_cancel)
    void clickCancel() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_drop_out;
    }

    @Override
    public void initContent() {

    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // This dialog makes no requests, so it has no presenter.
        return null;
    }

}
