/*
 * Builds a two-button confirmation dialog. Title, body text, button labels and the confirm color
 * are stored by constructors and setters, and are applied only when onCreate builds the views. An
 * HTML body wins over a plain one, and whenever either is shown the title view is hidden. Both
 * buttons report to an OnRaffleCloseListener, and the dialog cannot be closed by the back key or
 * by a touch outside it.
 */
package cn.net.vellazo.world.module.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;

public class RaffleDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;

    private TextView contentDiy;

    private String title;
    private String content;
    private String positiveName;
    private String negativeName;
    private OnRaffleCloseListener listener;

    private String contentDiyStr;

    String tvColor;

    /**
     * Like the other setters, this only stores the value; it reaches the view in initView, so
     * calls made after the dialog has been created have no effect.
     */
    public RaffleDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public RaffleDialog(Context context) {
        super(context);
        this.context = context;
    }

    public RaffleDialog(Context context, int themeResId, String content, OnRaffleCloseListener listener) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        this.listener = listener;
    }

    public RaffleDialog(Context context, int themeResId, String content, int iDontCare, OnRaffleCloseListener listener) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        this.listener = listener;
    }

    /**
     * contentDiyStr is rendered with Html.fromHtml and wins over content; the title passed here
     * stays hidden whenever that body is non-empty.
     */
    public RaffleDialog(Context context, int themeResId, String contentDiyStr, String title, OnRaffleCloseListener listener) {
        super(context, themeResId);
        this.context = context;
        this.contentDiyStr = contentDiyStr;
        this.title = title;
        this.listener = listener;
    }

    /**
     * With no body text at all, initView shows the title view in place of the body.
     */
    public RaffleDialog(Context context, int themeResId, OnRaffleCloseListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    public interface OnRaffleCloseListener {
        /**
         * confirm is true for the submit view and false for the cancel view.
         */
        void onClick(Dialog dialog, boolean confirm);
    }

    public RaffleDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }
    /**
     * bottonColor must be in a form Color.parseColor accepts, such as #RRGGBB; any other non-empty
     * value makes parseColor throw IllegalArgumentException while initView runs.
     */
    public RaffleDialog setPositiveButton(String name,String bottonColor) {
        this.positiveName = name;
        this.tvColor=bottonColor;
        return this;
    }

    public RaffleDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_raffle_layout);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        contentDiy = (TextView) findViewById(R.id.content_diy);
        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        if (!TextUtils.isEmpty(tvColor)) {
            submitTxt.setTextColor(Color.parseColor(tvColor));
        }
        // Custom content (or the plain content) and the title never show together. While either
        // is non-empty, a title is still set on the view but stays hidden.
        if (!TextUtils.isEmpty(contentDiyStr)) {
            contentDiy.setVisibility(View.VISIBLE);
            titleTxt.setVisibility(View.GONE);
            contentDiy.setText(Html.fromHtml(contentDiyStr));
        } else if (!TextUtils.isEmpty(content)) {
            contentDiy.setVisibility(View.VISIBLE);
            titleTxt.setVisibility(View.GONE);
            contentDiy.setText(content);
        } else {
            contentDiy.setVisibility(View.GONE);
            titleTxt.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        // The null check covers a layout that has no view with the title id.
        if (!TextUtils.isEmpty(title)) {
            if (titleTxt != null) {
                titleTxt.setText(title);
            }
        }
        // Together with the outside-touch setting in onCreate, this blocks the back key too, so
        // the dialog closes only through its buttons or an explicit dismiss.
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm does not dismiss: the listener gets the dialog and must close it itself,
            // whereas cancel always dismisses after notifying.
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                dismiss();
                break;
        }
    }

}
