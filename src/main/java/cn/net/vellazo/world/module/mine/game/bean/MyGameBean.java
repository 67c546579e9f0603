/*
 * List entry for the my-games adapter that is either a header with a text name or a content row
 * wrapping a GameDetailBean, and its item field is returned as the view type.
 */
package cn.net.vellazo.world.module.mine.game.bean;

import cn.net.vellazo.world.module.game.bean.GameDetailBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyGameBean implements MultiItemEntity {
    public GameDetailBean  data;
    public String name;
    public int item;

    /**
     * Header constructor; data stays null.
     */
    public MyGameBean(int item,String name) {
        this.item = item;
        this.name = name;
    }

    /**
     * Content constructor; name stays null.
     */
    public MyGameBean(int item,GameDetailBean  data) {
        this.item = item;
        this.data = data;
    }

    public static final int MYGAME_HEADER = 0;
    public static final int MYGAME_CONTENT = 1;

    @Override
    public int getItemType() {
        return item;
    }
}
