/*
 * Gives a follow button one of two looks and hides it on the current user's own content. Both
 * methods do nothing for a null TextView, so callers can pass optional views.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.mine.UserInfoControl;

/**
 * 关注按钮的两种样式；自己发的内容不显示关注按钮
 */
public class AttentionTextViewUtils {

    public static void setAttentionStyle(Context context, TextView textView, boolean isFollowed) {
        if (textView == null) {
            return;
        }
        if (isFollowed) {
            textView.setText("已关注");
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_999));
            textView.setBackgroundResource(R.drawable.shape_game_circle_bg);
        } else {
            textView.setText("关注");
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            textView.setBackgroundResource(R.drawable.shape_game_down_bg);
        }
    }

    public static void setAttentionVisible(Context context, TextView textView, long uid) {
        if (textView != null) {
            // GONE rather than INVISIBLE, so no space is kept when the uid equals the logged-in
            // user id from UserInfoControl.
            textView.setVisibility(uid == UserInfoControl.getUserId() ? View.GONE : View.VISIBLE);
        }
    }
}
