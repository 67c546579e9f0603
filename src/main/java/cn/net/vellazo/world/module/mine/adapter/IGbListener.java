/*
 * Click callback passing the tapped view, a status and a URL.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.view.View;

public interface IGbListener {
    void setGetUrlOnClickListener(View v, int status, String url);
}
