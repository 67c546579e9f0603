/*
 * Single-button message dialog: title, content and button label are stored by constructors and
 * setters, then written into the layout in onCreate. The button reports true to an OnCloseListener
 * but does not dismiss, so the listener must close the dialog; with no listener the button does
 * nothing. Outside touches are ignored, while the back key can still cancel, since cancelable is
 * left at its default.
 */
package cn.net.vellazo.world.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;

/**
 * 自定义Dialog
 */

public class SigleButtonCommomDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private TextView contentTxt;
	private TextView titleTxt;
	private TextView ok_tv;
	private String content;
	private String title;

	private String positiveName;
	private String negativeName;


	public SigleButtonCommomDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public SigleButtonCommomDialog(Context context, String content,SigleButtonCommomDialog.OnCloseListener listener) {
		super(context);
		this.mContext = context;
		this.content = content;
		this.listener = listener;
	}

	public SigleButtonCommomDialog(Context context, int themeResId, String content) {
		super(context, themeResId);
		this.mContext = context;
		this.content = content;
	}

	public SigleButtonCommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
		super(context, themeResId);
		this.mContext = context;
		this.content = content;
		this.listener = listener;
	}

	public SigleButtonCommomDialog(Context context, int themeResId, String title, String content, OnCloseListener listener) {
		super(context, themeResId);
		this.mContext = context;
		this.title = title;
		this.content = content;
		this.listener = listener;
	}

	/**
	 * Protected, so only subclasses can pass cancelable and a cancel listener.
	 */
	protected SigleButtonCommomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.mContext = context;
	}

	public SigleButtonCommomDialog setTitle(String title) {
		this.title = title;
		return this;
	}


	public SigleButtonCommomDialog setPositiveButton(String positiveName) {
		this.positiveName = positiveName;
		return this;
	}


	public SigleButtonCommomDialog setNegativeButton(String negativeName) {
		this.negativeName = negativeName;
		return this;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sigle_button_dialog);
		setCanceledOnTouchOutside(false);
		initView();
	}

	private void initView() {
		contentTxt = (TextView) findViewById(R.id.comment);
		titleTxt = (TextView) findViewById(R.id.title);
		ok_tv = (TextView) findViewById(R.id.ok_tv);
		ok_tv.setOnClickListener(this);

		// The title is written unconditionally, so a null title shows as empty text; the check
		// below repeats the write only for non-empty titles.
		titleTxt.setText(title);
		contentTxt.setText(content);

		// When positiveName is empty, the button keeps the label defined in the layout.
		if (!TextUtils.isEmpty(positiveName)) {
			ok_tv.setText(positiveName);
		}


		if ((!TextUtils.isEmpty(title))) {
			titleTxt.setText(title);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only the button is registered with this listener, so this is the single case
			// handled.
			case R.id.ok_tv:
				if (null != listener) {
					listener.onClick(SigleButtonCommomDialog.this, true);
				}
				break;
		}

	}

	private SigleButtonCommomDialog.OnCloseListener listener;

	public interface OnCloseListener {
		void onClick(Dialog dialog, boolean confirm);
	}


}
