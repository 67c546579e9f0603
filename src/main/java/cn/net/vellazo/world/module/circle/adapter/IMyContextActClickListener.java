/*
 * Callback interface: four no-argument notifications plus one click callback that receives the
 * clicked view.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.view.View;

public interface IMyContextActClickListener {
    void setCheckoutListener();

    void setCheckoutFallListener();

    void setCheckoutFalseListener();

    void setCheckoutFallFalseListener();
    void setOnClickListener(View view);
}
