/*
 * A full-screen dimmed popup showing seven sign-in days with the diamonds each day awards.
 * setDayItemList maps list index 0 to 6 onto the item1 to item7 views and fills in the day label
 * and diamond amount. Signed-in days are marked enabled, and the connector lines between days are
 * switched on up to the last signed day. The background, the close button and the success view all
 * close the popup, while taps on the inner card are absorbed.
 */
package cn.net.vellazo.world.module.post.pop;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.bean.TaskSignInBean;

import java.util.List;

public class SignInPopupWindow extends BasePopWindow {
    private View line1;
    private View line2;
    private View line3;
    private View line4;
    /**
     * line4 has two extra segments that are switched on and off together with it.
     */
    private View line4_1;
    private View line4_2;
    private View line5;
    private View line6;
    private View signSuccess;

    public SignInPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pw_sign_in;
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
        line1 = upView.findViewById(R.id.line1);
        line2 = upView.findViewById(R.id.line2);
        line3 = upView.findViewById(R.id.line3);
        line4 = upView.findViewById(R.id.line4);
        line4_1 = upView.findViewById(R.id.line4_1);
        line4_2 = upView.findViewById(R.id.line4_2);
        line5 = upView.findViewById(R.id.line5);
        line6 = upView.findViewById(R.id.line6);
        signSuccess = upView.findViewById(R.id.mSignInSuccessTV);

        upView.findViewById(R.id.parents).setOnClickListener(v -> dismiss());
        upView.findViewById(R.id.mCloseIB).setOnClickListener(v -> dismiss());
        signSuccess.setOnClickListener(v -> dismiss());
        // The empty listener makes the card clickable, so taps on it are consumed and do not reach
        // the outer layout, which would close the popup.
        upView.findViewById(R.id.relaRL).setOnClickListener(v -> {
        });

        setAnimationStyle(R.style.pop_animation);
    }

    /**
     * 绑定每天的签到钻石
     */
    public void  setDayItemList(List<TaskSignInBean> dayList) {
        // Each index finds its view through getItemIds, which covers only 0 to 6, so the list is
        // expected to hold at most seven days.
        for (int i = 0; i < dayList.size(); i++) {
            TaskSignInBean task = dayList.get(i);
            View item = getContentView().findViewById(getItemIds(i));
            TextView mDayCountTV = item.findViewById(R.id.mDayCountTV);
            ImageButton mDiamondIconIB = item.findViewById(R.id.mDiamondIconIB);
            TextView mDiamondCountTV = item.findViewById(R.id.mDiamondCountTV);

            mDayCountTV.setText(String.format("第%s天", task.getDayNum()));
            // Only status 1 counts as signed in; any other value shows the day as disabled.
            if (task.getStatus() == 1) {
                mDiamondIconIB.setEnabled(true);
                mDayCountTV.setEnabled(true);
                // Called for each signed day in list order, so the last signed index decides the
                // lines: if days 0, 1 and 2 are signed, the final call with 2 enables line1 and
                // line2 and disables the rest.
                setLineEnable(i);
            } else {
                mDiamondIconIB.setEnabled(false);
                mDayCountTV.setEnabled(false);
            }

            mDiamondCountTV.setText(String.format("+%s", task.getJewel()));

        }
    }

    public void setSignSuccessGone() {
        if (signSuccess != null)
            signSuccess.setVisibility(View.GONE);
    }

    /**
     * A line turns on once position is past its index: line N turns on when position is N or more,
     * so position 0 turns every line off and position 6 turns on all lines, including line6.
     */
    private void setLineEnable(int position) {
        line1.setEnabled(position > 0);
        line2.setEnabled(position > 1);
        line3.setEnabled(position > 2);
        line4.setEnabled(position > 3);
        line4_1.setEnabled(position > 3);
        line4_2.setEnabled(position > 3);
        line5.setEnabled(position > 4);
        line6.setEnabled(position > 5);
    }

    @Override
    protected int getBgColor() {
        return mContext.getResources().getColor(R.color.gfan_color_3f000000);
    }

    private @IdRes
    int getItemIds(int index) {
        // Any index outside 0 to 6 falls through the switch and returns 0.
        int id = 0;
        switch (index) {
            case 0:
                id = R.id.item1;
                break;
            case 1:
                id = R.id.item2;
                break;
            case 2:
                id = R.id.item3;
                break;
            case 3:
                id = R.id.item4;
                break;
            case 4:
                id = R.id.item5;
                break;
            case 5:
                id = R.id.item6;
                break;
            case 6:
                id = R.id.item7;

        }
        return id;
    }

}
