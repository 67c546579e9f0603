/*
 * Click callback passing the view, a phoneNum int and a type string.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.view.View;

public interface IMyPhoneListener {
    void setOnClickListener(View mView, int phoneNum, String type);
}
