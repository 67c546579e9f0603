/*
 * Wraps an AlertDialog in a custom layout holding a title, a message, two buttons and a progress
 * row that can take the buttons' place. The constructor shows the dialog at once and then sets its
 * content, width and listeners, so every setter changes a dialog that is already visible. Setters
 * return this for chaining. Button clicks and cancellation go to a single CustomClickListener, and
 * the progress flag decides whether a button click also closes the dialog.
 */
package cn.net.vellazo.world.module.mine.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.net.vellazo.world.R;

public class CustomDialog {

    private final AlertDialog dialog;
    private ProgressBar progressBar;
    private LinearLayout progressLayout;
    private TextView titleTV, messageTV, positiveBtn, negativeBtn;
    private LinearLayout buttonLayout;
    private CustomClickListener customClickListener;
    private boolean isShowProgresBar;//是否显示进度条布局，不可点击

    private Context context;

    public CustomDialog(Context context, boolean cancelable) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        // Showing first lets AlertDialog install its own layout, so the content view set on the
        // window below replaces it instead of being overwritten later.
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog1) {
                customClickListener.cancelClick();
            }
        });
        // The flag only covers touches outside the window; setCancelable is not called, so the
        // back key keeps its default and can still cancel.
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.kit_custom_dialog_layout);
        titleTV = window.findViewById(R.id.tv_dialog_title);
        messageTV = window.findViewById(R.id.tv_dialog_message);
        buttonLayout = window.findViewById(R.id.button_layout);
        progressLayout = window.findViewById(R.id.progress_layout);
        progressBar = window.findViewById(R.id.install_running_progress);
        //设置 dialog宽度
        Display display = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Width is 90% of the display width, for example 720 px on an 800 px display, while the
        // height keeps the wrap-content value set through setLayout.
        p.width = (int) ((display.getWidth()) * 0.9); //宽度为屏幕宽度的90%
        dialog.getWindow().setAttributes(p);     //设置生效
        // Cancellation reaches cancelClick only while a listener is set.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (null != customClickListener) {
                    customClickListener.cancelClick();
                }
            }
        });
        positiveBtn = window.findViewById(R.id.btn_positive);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customClickListener != null) {
                    customClickListener.positiveClick();
                }
                // In progress mode the click is still reported but the dialog stays open, so it
                // has to be closed through getDialog.
                if (!isShowProgresBar) {
                    dialog.dismiss();
                }
            }
        });
        negativeBtn = window.findViewById(R.id.btn_negative);
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customClickListener != null) {
                    customClickListener.negativeClick();
                }
                if (!isShowProgresBar) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * 显示进度条布局
     */
    public void showProgressLayout(boolean isShowProgresBar) {
        // The button row and the progress row are never visible together, and both button handlers
        // read the stored flag to decide whether to dismiss.
        this.isShowProgresBar = isShowProgresBar;
        if (isShowProgresBar) {
            buttonLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新进度条
     *
     * @param maxValue 最大值
     * @param curValue 当前值
     */
    public void updateProgressValue(int maxValue, int curValue) {
        // The maximum is set before the progress so that a value above the old maximum is not
        // clamped, for example (200, 150) after a maximum of 100.
        progressBar.setMax(maxValue);
        progressBar.setProgress(curValue);
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public CustomDialog setTitle(String title) {
        // A null title or message leaves the layout's current text in place.
        if (title != null) {
            titleTV.setText(title);
        }
        return this;
    }

    public CustomDialog setOnClickListener(CustomClickListener customClickListener) {
        this.customClickListener = customClickListener;
        return this;
    }

    public CustomDialog setMessage(String message) {
        if (message != null) {
            messageTV.setText(message);
        }
        return this;
    }

    public CustomDialog setIcon(int resid) {
        return this;
    }

    public CustomDialog setPositiveText(String text) {
        positiveBtn.setText(text);
        return this;
    }

    public CustomDialog setNegativeText(String text) {
        negativeBtn.setText(text);
        return this;
    }

    /**
     * Receives both button clicks and cancellation; a dismiss triggered by a button does not call
     * cancelClick.
     */
    public interface CustomClickListener {
        void positiveClick();

        void negativeClick();

        void cancelClick();
    }

}
