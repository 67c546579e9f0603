/*
 * Popup for layout_pop_select_info with two checkable rows, a third row, a message field and
 * cancel, commit and close controls. Its fields are assigned by SelectCircleInforPop_ViewBinding,
 * which sends every bound click to onViewClicked. That method branches on the clicked view's id.
 */
package cn.net.vellazo.world.module.circle.pop;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;

public class SelectCircleInforPop extends BasePopWindow {
    CheckBox layoutPopSelectInfoItem1Cb;
    ImageView layoutPopSelectInfoItem1Iv;
    TextView layoutPopSelectInfoItem1Tv;
    CheckBox layoutPopSelectInfoItem2Cb;
    ImageView layoutPopSelectInfoItem2Iv;
    TextView layoutPopSelectInfoItem2Tv;
    ImageView layoutPopSelectInfoItem3Iv;
    TextView layoutPopSelectInfoItem3Tv;
    TextView insertCricleTv;
    ImageView layoutPopSelectInfoClose;
    LinearLayout layoutPopSelectInfoTitle;
    RelativeLayout layoutPopSelectInfoItem1;
    RelativeLayout layoutPopSelectInfoItem2;
    RelativeLayout layoutPopSelectInfoItem3;
    EditText layoutPopSelectInfoMsgEt;
    ImageView layoutPopSelectInfoMsgIv;
    TextView layoutPopSelectMsgCancel;
    TextView layoutPopSelectMsgCommit;
    private Context mContext;

    public SelectCircleInforPop(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_pop_select_info;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Only three ids do anything here: item1 and item2 flip their row's checkbox, and close
     * dismisses the popup. Taps on the other bound views fall through the switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping anywhere on the row toggles its checkbox. For example, an unchecked box
            // becomes checked on the first tap and unchecked again on the second.
            case R.id.layout_pop_select_info_item1: {
                if (layoutPopSelectInfoItem1Cb.isChecked()) {
                    layoutPopSelectInfoItem1Cb.setChecked(false);

                } else {
                    layoutPopSelectInfoItem1Cb.setChecked(true);
                }
            }
            break;
            case R.id.layout_pop_select_info_item2: {
                if (layoutPopSelectInfoItem2Cb.isChecked()) {
                    layoutPopSelectInfoItem2Cb.setChecked(false);

                } else {
                    layoutPopSelectInfoItem2Cb.setChecked(true);
                }

            }
            break;

            // This is the last case, so it needs no break.
            case R.id.layout_pop_select_info_close: {
                dismiss();
            }
        }
    }

}
