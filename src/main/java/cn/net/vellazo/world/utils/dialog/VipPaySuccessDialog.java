/*
 * Fixed-layout payment-success dialog with a single cancel button. Tapping it reports false to a
 * PositiveNegativeDialog.OnCloseListener, when one is set, and then dismisses. Outside touches and
 * the back key are disabled, so that button is the only way to close it.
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

public class VipPaySuccessDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView cancelTxt;

    public VipPaySuccessDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The one-argument constructor sets no listener, in which case the button only dismisses.
     */
    public VipPaySuccessDialog(Context context, int themeResId, PositiveNegativeDialog.OnCloseListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_pay_success_dialog_layout);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        cancelTxt = this.findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (null != listener) {
                    // false is always reported, since the cancel view is the only one wired to
                    // this handler.
                    listener.onClick(VipPaySuccessDialog.this, false);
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
