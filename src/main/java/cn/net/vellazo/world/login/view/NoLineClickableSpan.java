/*
 * A clickable span drawn with no underline and, because super.updateDrawState is skipped, no link
 * color either; clicking it does nothing.
 */
package cn.net.vellazo.world.login.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class NoLineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);//去除超链接的下划线
    }

    @Override
    public void onClick(View widget) {

    }
}
