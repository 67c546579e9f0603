/*
 * Callbacks from rich-text editor items to their host; most of them receive the item's view type.
 */
package cn.net.vellazo.world.module.post.rich;

public interface RichItemCallback {
    void mergeImage(int iViewItemType, String text);

    void removeItem(int iViewItemType, String text);

    void addNewItem(int iViewItemType, String text);

    void onFocusItem(int iViewItemType, RichVo richVo);

    void addCoverImage();
}
