/*
 * Builds and shows a long-duration toast from the layout kit_custom_toast_layout, centred on
 * screen and inflated against the application context, so no Activity is needed. The public show
 * overloads each hand off to one of two private builders. With a title, the title view is filled
 * in; without one, it is hidden with GONE so it takes no space. Both builders repeat the same
 * inflate and lookup steps, so a change to the layout must be mirrored in each.
 */
package cn.net.vellazo.world.utils.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;

public class CustomToast {

    /**
     * Title-and-message variant; it always uses Toast.LENGTH_LONG.
     */
    public static void show(String title, String msg) {
        show(title, msg, Toast.LENGTH_LONG);
    }

    public static void show(String msg) {
        showMsg(msg, Toast.LENGTH_LONG);
    }

    /**
     * A fresh view tree is inflated on every call, so two toasts never share view objects.
     */
    private static void show(String title, String msg, int duration) {
        GfanApplication application = GfanApplication.getApp();
        View layout = LayoutInflater.from(application).inflate(R.layout.kit_custom_toast_layout, null);
        LinearLayout lll_toast = layout.findViewById(R.id.lll_toast);
        // 215 out of 255 leaves the background about 84% opaque.
        lll_toast.getBackground().setAlpha(215);//0~255透明度值
        ImageView toast_iv = layout.findViewById(R.id.toast_iv);
        toast_iv.setImageResource(R.drawable.sign_up_ok);
        TextView toast_tv = layout.findViewById(R.id.toast_tv);
        TextView tvMs = layout.findViewById(R.id.tv_ms);
        tvMs.setText(title);
        toast_tv.setText(msg);
        Toast toast = new Toast(application);
        // CENTER gravity with zero x and y offsets places the toast in the middle of the screen
        // rather than at the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }

    private static void showMsg(String msg, int duration) {
        GfanApplication application = GfanApplication.getApp();
        View layout = LayoutInflater.from(application).inflate(R.layout.kit_custom_toast_layout, null);
        LinearLayout lll_toast = layout.findViewById(R.id.lll_toast);
        lll_toast.getBackground().setAlpha(215);//0~255透明度值
        ImageView toast_iv = layout.findViewById(R.id.toast_iv);
        toast_iv.setImageResource(R.drawable.sign_up_ok);
        TextView toast_tv = layout.findViewById(R.id.toast_tv);
        TextView tvMs = layout.findViewById(R.id.tv_ms);
        // GONE rather than INVISIBLE, so the hidden title leaves no blank gap above the message.
        tvMs.setVisibility(View.GONE);
        toast_tv.setText(msg);
        Toast toast = new Toast(application);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }
}
