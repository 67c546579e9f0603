/*
 * Builds a full-width confirmation dialog with instruction text and button labels fixed in code,
 * and two buttons whose taps go to a DialogLotteryClickListener. createpush inflates the layout,
 * looks up the views, sets the texts and wires the buttons; the caller shows the returned dialog
 * and decides in its listener whether to dismiss it.
 */
package cn.net.vellazo.world.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.net.vellazo.world.R;

public class CustomLotteryDialog extends Dialog {
    public CustomLotteryDialog(Context context) {
        super(context);
    }

    public CustomLotteryDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CustomLotteryDialog(Context context, boolean cancelable,
                                  OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        DialogLotteryClickListener dialogClickListener;

        /**
         * Must be called before either button is tapped: the handlers call the listener without
         * checking for null.
         */
        public void setLotteryDialogClickListener(DialogLotteryClickListener dialogClickListener) {
            this.dialogClickListener = dialogClickListener;
        }

        private Activity activity;
        private CustomLotteryDialog mDialog;
        private TextView mpush_comment;
        private TextView mleftpush_botton;
        private TextView mrightpush_botton;
        private TextView mlottery_title;


        public Builder(Activity activity) {
            this.activity = activity;
        }

        public CustomLotteryDialog createpush() {
            mDialog = new CustomLotteryDialog(activity, R.style.Dialog);
            Window window = mDialog.getWindow();
            window.setContentView(R.layout.dialog_lottery);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside taps never close it, so the user must answer through a button or the back
            // key.
            mDialog.setCanceledOnTouchOutside(false);
            // The title view is looked up but keeps the text the layout gives it; only the comment
            // and the two buttons get text here.
            mpush_comment = (TextView) window.findViewById(R.id.lottery_comment);
            mlottery_title = (TextView) window.findViewById(R.id.lottery_title);
            mleftpush_botton = (TextView) window.findViewById(R.id.lottery_leftpush_botton);
            mrightpush_botton = (TextView) window.findViewById(R.id.lottery_rightpush_botton);
            mpush_comment.setText(
                    "\"我的-顶部-设置-打开抽奖-点击按钮开启\"，可以再次打开首页幸运大抽奖入口\n\n\n也可通过\"我的-任务中心-机锋抽奖\"直接参与哦");

            mleftpush_botton.setText("保留入口");
            mrightpush_botton.setText("无情关闭");
            // Left button maps to setOnCancleClick and right to setOnGoNextClick; neither handler
            // dismisses the dialog.
            mleftpush_botton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialogClickListener.setOnCancleClick(v);

                }
            });
            mrightpush_botton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialogClickListener.setOnGoNextClick(v);

                }
            });


            return mDialog;
        }


    }


    public interface DialogLotteryClickListener {
        void setOnGoNextClick(View view);

        void setOnCancleClick(View view);

    }
}
