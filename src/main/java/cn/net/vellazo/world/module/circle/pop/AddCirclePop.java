/*
 * Full-screen popup that shows a caller-supplied message and reports taps on its confirm view
 * through an OnAddCircleClickListener. initView looks up the message and confirm text views in the
 * dialog_add_circle layout, and setData writes to those same fields, so setData must only be
 * called after initView has run. Otherwise it dereferences null fields. Width and height are both
 * MATCH_PARENT, and the background is a colour resource.
 */
package cn.net.vellazo.world.module.circle.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;

public class AddCirclePop extends BasePopWindow {

    private TextView mPopText;
    private TextView mConfrim;

    public AddCirclePop(Context context) {
        super(context);
    }

    /**
     * Sets the message text and replaces any earlier confirm listener. A null listener turns the
     * tap into a no-op.
     */
    public void setData(String text, OnAddCircleClickListener listener) {
        mPopText.setText(text);
        mConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddCircleClick();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_circle;
    }

    @Override
    protected void initView(View view) {
        // Turns off the window's clipping to the screen bounds, so the full-screen popup can cover
        // the whole display.
        setClippingEnabled(false);
        mPopText = (TextView) view.findViewById(R.id.pop_add_circle_tv);
        mConfrim = (TextView) view.findViewById(R.id.pop_add_circle_confrim);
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
    protected int getBgColor() {
        return mContext.getResources().getColor(R.color.gfan_color_3f000000);
    }
}
