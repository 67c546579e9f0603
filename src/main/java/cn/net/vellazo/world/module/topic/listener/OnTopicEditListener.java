/*
 * Callback with separate entry points for an edit action and a delete action.
 */
package cn.net.vellazo.world.module.topic.listener;

public interface OnTopicEditListener {
    void onEdit();

    void onDelete();
}
