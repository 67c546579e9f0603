/*
 * Click callback passing the view, an id, a title and a content URL.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.view.View;

public interface IGfActivityListener {

    void setClickHtmlListener(View mView, int id, String title, String contentUrl);
}
