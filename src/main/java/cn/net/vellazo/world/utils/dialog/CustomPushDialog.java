/*
 * Builds a full-width prompt asking the user to enable notifications: createpush inflates the push
 * layout, fills the hint line with a fixed settings path, and wires the two buttons. The right
 * button hands off to NotificationUtil.goToSet and then dismisses; the left button only dismisses.
 * The caller shows the returned dialog.
 */
package cn.net.vellazo.world.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.utils.NotificationUtil;

public class CustomPushDialog extends Dialog {

	public CustomPushDialog(Context context) {
		super(context);
	}

	public CustomPushDialog(Context context, int theme) {
		super(context, theme);
	}

	protected CustomPushDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public static class Builder {
		private Activity activity;
		private CustomPushDialog mDialog;
		private TextView mpush_comment;
		private TextView mpush_title;
		private TextView mpush_tixing;
		private TextView mleftpush_botton;
		private TextView mrightpush_botton;
		private ImageView mpush_close;
		private DialogInterface.OnDismissListener onDismissListener;

		/**
		 * The activity is both the dialog's context and the argument passed to goToSet on a
		 * right-button tap.
		 */
		public Builder(Activity activity) {
			this.activity = activity;
		}

		public CustomPushDialog createpush() {
			mDialog = new CustomPushDialog(activity, R.style.Dialog);
			Window window = mDialog.getWindow();
			window.setContentView(R.layout.dialog_push);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Outside taps never close the prompt; the buttons and the back key do.
			mDialog.setCanceledOnTouchOutside(false);
			mpush_close = (ImageView) window.findViewById(R.id.push_close);
			mpush_title = (TextView) window.findViewById(R.id.push_title);
			mpush_comment = (TextView) window.findViewById(R.id.push_comment);
			mpush_tixing = (TextView) window.findViewById(R.id.push_tixing);
			mleftpush_botton = (TextView) window
					.findViewById(R.id.leftpush_botton);
			mrightpush_botton = (TextView) window
					.findViewById(R.id.rightpush_botton);
			mpush_tixing.setText("设置> 通知> \"机锋世界\" >开启通知");
			mrightpush_botton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NotificationUtil.goToSet(activity);
					// Dismissed right after goToSet returns, so one tap both hands off to the
					// settings helper and closes the prompt.
					mDialog.dismiss();

				}
			});
			mleftpush_botton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mDialog.dismiss();
				}
			});

			return mDialog;
		}

	}

}
