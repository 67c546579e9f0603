/*
 * Shows a full-screen menu for choosing between taking and picking a photo. The two choice buttons
 * report to the caller's listener, while the cancel button, a click on the background view, or a
 * touch released above the menu panel dismiss the popup. Choice clicks do not dismiss it, so the
 * caller's listener must do that itself.
 */
package cn.net.vellazo.world.module.mine.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.net.vellazo.world.R;

public class SelectPicPopupWindow extends PopupWindow {
    private Button  btn_pick_photo, btn_cancel,btn_take_photo;
    private LinearLayout popwindow_bg;
    private View mMenuView;

    public SelectPicPopupWindow(Activity context, OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout size attributes are not applied; the
        // window gets its MATCH_PARENT size below instead.
        mMenuView = inflater.inflate(R.layout.mine_select_pic_popup_window, null);
        btn_take_photo = mMenuView.findViewById(R.id.btn_take_photo);
        btn_pick_photo = mMenuView.findViewById(R.id.btn_pick_photo);
        popwindow_bg = mMenuView.findViewById(R.id.popwindow_bg);
        btn_cancel = mMenuView.findViewById(R.id.btn_cancel);
        //取消按钮
        btn_cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });
        //整体背景点击关闭
        popwindow_bg.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });
        //设置按钮监听
        btn_pick_photo.setOnClickListener(itemsOnClick);
        btn_take_photo.setOnClickListener(itemsOnClick);

        //设置SelectPicPopupWindow的View
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setContentView(mMenuView);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Compares the top of pop_layout within its parent with the touch's y in mMenuView
                // coordinates; e.g. with a top of 600, a release at y 400 dismisses and a release
                // at y 700 does not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                // Only the release counts, so a drag that starts above the panel but ends on it
                // does not dismiss.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch delivered to mMenuView itself, including
                // ones below the panel.
                return true;
            }
        });
    }

}
