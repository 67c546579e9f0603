/*
 * Asks the host to fill a post's delete or privacy text view for a position.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.widget.TextView;

public interface IReleaseFmAdapterInit {
    void initPostPubOrPriShow(TextView tvPostDel, int position);

}
