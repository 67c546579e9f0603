/*
 * Click callback passing the view, its position and a joinStatus value.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.view.View;

public interface IUserInfoCircleCallBack {
    void onClickListener(View view, int position, int joinStatus);
}
