/*
 * Wraps an AlertDialog that shows an upgrade prompt with a title, a message, an optional icon and
 * two buttons, or a progress bar in place of the buttons. The constructor builds, shows and lays
 * out the dialog at once; the fluent setters then fill it and return this for chaining, and
 * showProgressLayout with updateProgressValue drives the progress view. Button clicks only forward
 * to the CustomClickListener and never close the dialog. Back and outside touches cannot cancel it
 * either, so closing is up to the caller through getDialog().
 */
package cn.net.vellazo.world.module.mine.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.net.vellazo.world.R;

public class UpgradeDialog {

    private final AlertDialog dialog;
    private TextView titleTV;
    private TextView messageTV;
    private TextView positiveBtn;
    private TextView negativeBtn;
    private CustomClickListener customClickListener;
    private LinearLayout buttonLayout;
    private LinearLayout progressLayout;
    private ImageView iconIV;
    private Context context;
    private ProgressBar progressBar;
    /**
     * Records the last showProgressLayout choice; only that method reads it.
     */
    private boolean isShowProgresBar;

    public UpgradeDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // show() comes before setContentView because an AlertDialog installs its own layout when
        // first shown; the custom layout has to replace it afterwards.
        dialog.show();
        Window window = dialog.getWindow();
        //设置弹出的窗口的大小为自定义的大小
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams
                .WRAP_CONTENT);
        //绑定一个布局文件到该窗口
        window.setContentView(R.layout.uc_setting_upgrade_dialog_layout);
        titleTV = window.findViewById(R.id.tv_dialog_title);
        messageTV = window.findViewById(R.id.tv_dialog_message);
        buttonLayout = window.findViewById(R.id.button_layout);
        progressLayout = window.findViewById(R.id.progress_layout);
        iconIV = window.findViewById(R.id.iv_dialog_icon);
        progressBar = window.findViewById(R.id.install_running_progress);

        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参
        // 数值
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialog.getWindow().setAttributes(p);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //positive button 事件
        positiveBtn = window.findViewById(R.id.btn_positive);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, button taps do nothing.
                if (customClickListener != null) {
                    customClickListener.positiveClick();
                }
            }
        });
        //negative button 事件
        negativeBtn = window.findViewById(R.id.btn_negative);
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customClickListener != null) {
                    customClickListener.negativeClick();
                }

            }
        });
    }

    public void showProgressLayout(boolean flag) {
        // Buttons and progress area swap visibility, so only one of them takes space at a time.
        isShowProgresBar = flag;
        if (isShowProgresBar) {
            buttonLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    public void updateProgressValue(int max, int current) {
        // Max is set before progress because ProgressBar clamps progress to the current max; e.g.
        // with the old max of 100, a current of 150 out of a new max of 200 would be cut to 100.
        progressBar.setMax(max);
        progressBar.setProgress(current);
    }

    public int getProgress() {
        // Returns 0 when the layout has no progress bar with that id.
        return progressBar == null ? 0 : progressBar.getProgress();
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public UpgradeDialog setTitle(String title) {
        // A null title or message keeps the layout's text, whereas the button text setters pass
        // null straight to setText.
        if (title != null) {
            titleTV.setText(title);
        }
        return this;
    }

    public UpgradeDialog setPositiveText(String positiveText) {
        positiveBtn.setText(positiveText);
        return this;
    }

    public UpgradeDialog setNegativeText(String text) {
        negativeBtn.setText(text);
        return this;
    }



    public UpgradeDialog setIcon(int drawable) {
        // Calling this shows the icon view whatever visibility the layout gave it.
        iconIV.setVisibility(View.VISIBLE);
        iconIV.setImageResource(drawable);
        return this;
    }


    public UpgradeDialog setMessage(String message) {
        if (message != null) {
            messageTV.setText(message);
        }
        return this;
    }



    public UpgradeDialog setOnClickListener(CustomClickListener clickListener) {
        // Replaces any earlier listener; passing null turns both buttons into no-ops.
        this.customClickListener = clickListener;
        return this;
    }

    public interface CustomClickListener {
        void positiveClick();

        void negativeClick();
    }
}
