/*
 * Callbacks from an issue list: setting clicks, a public or private label to fill, item clicks
 * with a thread id, and a circle id.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

public interface IIssueAdapterListener {
   void  onClickIssueSettingListener(View view,int position);

   void isPubOrPri(int postionId,TextView tvPrivate);

    void onClickListener(View view, int position,int threadId);
    void onCircleId(int circleId);

}
