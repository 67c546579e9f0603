/*
 * A full-screen dimmed popup whose text animates three trailing dots while the app moves on to a
 * shop. showAtLocation starts a main-thread Handler loop in which messages 1, 2 and 3 each set one
 * frame and schedule the next 300 ms later, and message 3 schedules 1 again. The loop runs until
 * dismiss removes every pending message.
 */
package cn.net.vellazo.world.module.post.pop;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;

public class ShopJumpPopupWindow extends BasePopWindow {
    private TextView textView;
    /**
     * Bound to the main looper, so every text change happens on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Trailing spaces give all three frames the same length, so the text does not
                    // change width as the dots change.
                    textView.setText("正在前往淘宝.  ");
                    handler.sendEmptyMessageDelayed(2, 300);
                    break;
                case 2:
                    textView.setText("正在前往淘宝.. ");
                    handler.sendEmptyMessageDelayed(3, 300);
                    break;
                case 3:
                    textView.setText("正在前往淘宝...");
                    handler.sendEmptyMessageDelayed(1, 300);
                    break;
            }
        }
    };

    public ShopJumpPopupWindow(Context context) {
        super(context);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The first frame appears 300 ms after showing; until then the layout's own text is
        // displayed.
        handler.sendEmptyMessageDelayed(1, 300);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pw_shop_tb_frame;
    }

    @Override
    protected int getViewHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getViewWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initView(View upView) {
        setClippingEnabled(false);
        textView = upView.findViewById(R.id.textView);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Passing null removes every pending message of this handler, which ends the loop; without
        // it the handler would keep rescheduling itself after dismissal.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getBgColor() {
        return mContext.getResources().getColor(R.color.gfan_color_3f000000);
    }

}
