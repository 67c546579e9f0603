/*
 * Lists the choices BottomDialog can show, each pairing a label with a colour resource and a
 * drawable resource, where 0 means no icon.
 */
package cn.net.vellazo.world.module.playphone.dialog;

import cn.net.vellazo.world.R;

public enum DialogItem {

    TOP("置顶", R.color.gfan_color_00B4B4, 0),
    TOP_CANCEL("取消置顶", R.color.gfan_color_00B4B4, 0),
    ATTENTION_CANCEL("取消关注", R.color.gfan_color_00B4B4, 0),
    DELETE("删除", R.color.gfan_color_fe3333, 0),
    CANCEL("取消", R.color.gfan_color_999999, 0),
    PUBLISH_RICH_TEXT("发布长文", R.color.gfan_color_666666, R.drawable.publish_icon_rich_text),
    PUBLISH_ASK("发布问答", R.color.gfan_color_666666, R.drawable.publish_icon_question);

    private String itemName;
    private int itemColorId;
    private int iconId;

    /**
     * The colour is stored as a resource id and resolved only when BottomDialog binds the row.
     */
    DialogItem(String itemName, int color, int iconId) {
        this.itemName = itemName;
        this.itemColorId = color;
        this.iconId = iconId;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * Enum constants are single shared instances, so a setter call changes that value for every
     * dialog shown afterwards.
     */
    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemColorId() {
        return itemColorId;
    }

    public void setItemColorId(int itemColorId) {
        this.itemColorId = itemColorId;
    }

}
