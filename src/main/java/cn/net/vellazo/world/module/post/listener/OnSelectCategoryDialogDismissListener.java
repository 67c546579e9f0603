/*
 * Callback with no arguments, fired when the category selection dialog is dismissed.
 */
package cn.net.vellazo.world.module.post.listener;

public interface OnSelectCategoryDialogDismissListener {
    void onSelectCategoryDialogDismiss();
}
