/*
 * A clickable text span that forwards taps to an OnAllSpanClickListener and draws its text in a
 * fixed app colour without an underline. The pressed flag is set from outside through setPressed
 * and read in updateDrawState, but the background stays transparent in either state.
 */
package cn.net.vellazo.world.module.topic.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.net.vellazo.world.R;

public class ShowAllSpan extends ClickableSpan {
    private Context context;
    private OnAllSpanClickListener clickListener;
    private boolean isPressed=false;

    public ShowAllSpan(Context context, OnAllSpanClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;

    }

    @Override
    public void onClick(View widget) {
        // With a null listener a tap does nothing.
        if (null != clickListener) {
            clickListener.onClick(widget);
        }

    }


    public void setPressed(boolean pressed) {
        this.isPressed=pressed;

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (isPressed){
            ds.bgColor = context.getResources().getColor( android.R.color.transparent);
        }else {
            ds.bgColor = context.getResources().getColor(android.R.color.transparent);
        }

        // Colour and underline are set after the background, replacing the default link style of
        // ClickableSpan.
        ds.setColor(context.getResources().getColor(R.color.gfan_color_00B4B4));
        ds.setUnderlineText(false);

    }

    public interface OnAllSpanClickListener {
        void onClick(View v);
    }
}
