/*
 * Holds one category a post can be filed under, with its chosen and changeable flags as integers.
 */
package cn.net.vellazo.world.module.circle.dialog.bean;

/**
 * 帖子可选的分类：selected 为 1 表示已选，optional 为 0 表示无权修改
 */
public class EditSortBean {
    private int category_id;
    private String category_name;
    private int selected;
    private int optional;

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Only selected has a setter; id, name and optional cannot be changed through this class.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getOptional() {
        return optional;
    }
}
