/*
 * Two-button confirm dialog whose texts, title and button labels are gathered through constructors
 * and chained setters and applied once, in onCreate. Either a plain title-and-content pair or,
 * when contentDiyStr is set, a single HTML body is shown. Button taps go to an OnCloseListener,
 * with true for submit and false for cancel; only cancel dismisses the dialog itself.
 * addPrivateProtoText rebuilds the content with clickable agreement links and needs the views
 * found in onCreate, so it must run after show.
 */
package cn.net.vellazo.world.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.utils.RouterUtils;

/**
 * 自定义Dialog
 */

public class PositiveNegativeDialog extends Dialog implements View.OnClickListener {
	private Context context;
	private TextView contentTxt;
	private TextView titleTxt;
	private TextView submitTxt;
	private TextView cancelTxt;
	private String content;
	/**
	 * Selects the built-in notice text in addPrivateProtoText: 1 gives the numbered list plus a
	 * user-agreement link, 2 gives the short notice, and any other value adds neither.
	 */
	private int privateProtoIndex;
	private String contentDiyStr;
	private String title;

	private String positiveName;
	private String negativeName;
	private TextView contentDiy;

	/**
	 * Colour string for the submit label, parsed by Color.parseColor, for example "#FF0000"; it is
	 * set only through setPositiveButton(String, String).
	 */
	String tvColor;


	public PositiveNegativeDialog(Context context) {
		super(context);
		this.context = context;
	}

	public PositiveNegativeDialog(Context context, int themeResId, String content, int privateProtoIndex, OnCloseListener listener) {
		super(context, themeResId);
		this.context = context;
		this.content = content;
		this.privateProtoIndex = privateProtoIndex;
		this.listener = listener;
	}


	public PositiveNegativeDialog(Context context, int themeResId, OnCloseListener listener) {
		super(context, themeResId);
		this.context = context;
		this.listener = listener;
	}

	public PositiveNegativeDialog(Context context, int themeResId, String content, OnCloseListener listener) {
		super(context, themeResId);
		this.context = context;
		this.content = content;
		this.listener = listener;
	}

	public PositiveNegativeDialog(Context context, int themeResId, String contentDiyStr, String title, OnCloseListener listener) {
		super(context, themeResId);
		this.context = context;
		this.contentDiyStr = contentDiyStr;
		this.title = title;
		this.listener = listener;
	}

	/**
	 * Only stores the value; it is applied in initView, which runs once at first show, so later
	 * calls have no visible effect.
	 */
	public PositiveNegativeDialog setTitle(String title) {
		this.title = title;
		return this;
	}

	public PositiveNegativeDialog setPositiveButton(String positiveName) {
		this.positiveName = positiveName;
		return this;
	}

	public PositiveNegativeDialog setPositiveButton(String positiveName, String tvColor) {
		this.positiveName = positiveName;
		this.tvColor = tvColor;
		return this;
	}


	public PositiveNegativeDialog setNegativeButton(String negativeName) {
		this.negativeName = negativeName;
		return this;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.positive_negative_dialog);
		setCanceledOnTouchOutside(false);
		initView();
	}

	private void initView() {
		contentTxt = (TextView) findViewById(R.id.content);
		contentDiy = (TextView) findViewById(R.id.content_diy);
		titleTxt = (TextView) findViewById(R.id.title);
		submitTxt = (TextView) findViewById(R.id.submit);
		submitTxt.setOnClickListener(this);
		cancelTxt = (TextView) findViewById(R.id.cancel);
		cancelTxt.setOnClickListener(this);

		// Color.parseColor throws IllegalArgumentException for a string it cannot parse.
		if (!TextUtils.isEmpty(tvColor)) {
			submitTxt.setTextColor(Color.parseColor(tvColor));
		}

		// In HTML-body mode both the title and the plain content views are hidden, so title and
		// content are not visible.
		if (!TextUtils.isEmpty(contentDiyStr)) {
			contentDiy.setVisibility(View.VISIBLE);
			contentTxt.setVisibility(View.GONE);
			titleTxt.setVisibility(View.GONE);
			contentDiy.setText(Html.fromHtml(contentDiyStr));
		} else {
			contentDiy.setVisibility(View.GONE);
			contentTxt.setVisibility(View.VISIBLE);
			titleTxt.setVisibility(View.VISIBLE);
		}

		// Content is parsed as HTML, so tags such as <br> produce breaks, while plain newlines
		// collapse into spaces.
		if (!TextUtils.isEmpty(content)) {
			contentTxt.setText(Html.fromHtml(content));
		}

		if (!TextUtils.isEmpty(positiveName)) {
			submitTxt.setText(positiveName);
		}
		if (!TextUtils.isEmpty(negativeName)) {
			cancelTxt.setText(negativeName);
		}

		if ((!TextUtils.isEmpty(title)) && null != titleTxt) {
			titleTxt.setText(title);
		}

		// The back key is disabled too, so only the two buttons close the dialog.
		setCancelable(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.submit:
				// Submit leaves the dialog open; the listener decides whether to dismiss it.
				if (null != listener) {
					listener.onClick(PositiveNegativeDialog.this, true);
				}
				break;
			case R.id.cancel:
				if (null != listener) {
					listener.onClick(PositiveNegativeDialog.this, false);
				}
				dismiss();
				break;
		}

	}

	private OnCloseListener listener;

	public interface OnCloseListener {
		void onClick(Dialog dialog, boolean confirm);
	}

	/**
	 * Sets the base text, appends the caller's text, then appends the link spans. With index 1 the
	 * result reads: numbered list, text, user-agreement link, the joining character, privacy link.
	 * With index 2 it reads: short notice, text, privacy link. It does nothing before onCreate has
	 * found contentTxt.
	 */
	public void addPrivateProtoText(String text) {
		if (null != contentTxt) {
			if (privateProtoIndex == 1) {
				contentTxt.setText("1" + ".我们会遵循隐私政策收集、使用信息，但不会仅因为同意本隐私政策而采用强制捆绑的方式收集信息；\n" +
						"2" + ".为保障服务所必须，获取手机设备信息与日志信息用于消息推送及防止数据丢失；\n" +
						"3" + ".定位、摄像头、麦克风、存储权限均不会默认开启，只有经过明示授权才会在为实现功能或服务时使用，不会在功能或服务不需要时而通过您授权的权限收集信息；\n" +
						"4" + ".未经您同意，我们不会共享或对外提供您的信息。\n");
			}

			if (privateProtoIndex == 2) {
				contentTxt.setText("尊敬的用户，您的信息仅用于为您提供服务，星河会坚决保障您的隐私信息安全，具体细节您可以查看完整版隐私协议，如果您仍不同意本隐私协议，很遗憾我们将无法继续为您提供服务。\n");
			}

			// A non-empty content overrides the built-in text, and each two-character backslash-n
			// sequence in it becomes a real line break; for example, a\nb typed literally shows on
			// two lines.
			if (!TextUtils.isEmpty(content)) {
				contentTxt.setText(content.replace("\\n", "\n"));
			}


			// Earlier text is replaced only when one of the setText calls above runs; with an
			// index other than 1 or 2 and empty content, repeated calls keep appending.
			contentTxt.append(text);
			if (privateProtoIndex == 1) {
				SpannableString userRegisterStr = new SpannableString("《星河用户协议》");
				// The span covers the whole string, so a tap anywhere on it opens the agreement
				// page in the in-app web view via RouterUtils.
				userRegisterStr.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						RouterUtils.getInstance().launchWebView("《星河用户协议》", "https://docs.example/agreement/user_registration_protocol.html");
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						// Calling the superclass keeps the default link underline; only the colour
						// is overridden.
						super.updateDrawState(ds);
						ds.setColor(context.getResources().getColor(R.color.gfan_color_00B4B4));
					}
				}, 0, userRegisterStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				contentTxt.append(userRegisterStr);
				contentTxt.append(new SpannableString("和"));
			}

			SpannableString privateProtoStr = new SpannableString("《隐私协议》");
			privateProtoStr.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					RouterUtils.getInstance().launchWebView("《隐私协议》", "https://docs.example/agreement/privacy_policy.html");
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setColor(context.getResources().getColor(R.color.gfan_color_00B4B4));
				}
			}, 0, privateProtoStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			contentTxt.append(privateProtoStr);
			// Without LinkMovementMethod the ClickableSpans would not receive taps.
			contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}


}
