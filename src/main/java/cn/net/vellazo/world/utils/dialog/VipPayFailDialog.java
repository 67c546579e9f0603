/*
 * Fixed-layout payment-failure dialog with submit and cancel buttons and no text set from code.
 * Taps go to a PositiveNegativeDialog.OnCloseListener: submit reports true and leaves the dialog
 * open, while cancel reports false and then dismisses. Outside touches and the back key are both
 * disabled, so the buttons are the only way to close it.
 */
package cn.net.vellazo.world.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;

/**
 * 自定义Dialog
 */

public class VipPayFailDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView contentTxt;
    private TextView submitTxt;
    private TextView cancelTxt;

    public VipPayFailDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Takes PositiveNegativeDialog's listener type, so handlers written for that dialog can be
     * passed here unchanged.
     */
    public VipPayFailDialog(Context context, int themeResId, PositiveNegativeDialog.OnCloseListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_pay_fail_dialog_layout);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        submitTxt = this.findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = this.findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Dismissal after submit is left to the listener; with no listener, submit does
                // nothing.
                if (null != listener) {
                    listener.onClick(VipPayFailDialog.this, true);
                }
                break;
            case R.id.cancel:
                if (null != listener) {
                    listener.onClick(VipPayFailDialog.this, false);
                }
                dismiss();
                break;
        }

    }

    private PositiveNegativeDialog.OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }


}
