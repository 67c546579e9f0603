/*
 * Callback raised when a reply is clicked, given position and subPosition.
 */
package cn.net.vellazo.world.module.message.listener;

//回复的点击事件
public interface OnReplyClickListener {
    void onReplyClick(int position, int subPosition);
}
