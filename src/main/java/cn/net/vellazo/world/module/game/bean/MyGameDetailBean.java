/*
 * One row of the game detail list. The row kind is set by itemType, which matches the viewType()
 * of the provider that draws it. Each constructor fills only the fields its kind reads: name for
 * headers, gameData for list rows, desc with gameData, or videoInfo for video.
 */
package cn.net.vellazo.world.module.game.bean;

import cn.net.vellazo.world.bean.PostBean;

import java.util.List;

public class MyGameDetailBean {
    /**
     * The seven type codes 0 to 6 are distinct, and each provider returns exactly one of them from
     * viewType().
     */
    public static final int MYGAME_HEADER = 0;
    public static final int MYGAME_EXPENDVIEW = 1;
    public static final int MYGAME_VIDEO = 2;
    public static final int MYGAME_PIC = 3;
    public static final int MYGAME_DETAIL = 4;
    public static final int MYGAME_VERSION = 5;
    public static final int MYGAME_INFO = 6;
    public String desc;
    public String name;
    public PostBean.VideoInfoBean videoInfo;
    public List<GameKeyBean> gameData;

    /**
     * Set once by every constructor; fields not given to the chosen constructor stay null.
     */
    public int itemType;

    public MyGameDetailBean(int itemType, String name) {
        this.itemType = itemType;
        this.name = name;
    }

    public MyGameDetailBean(int itemType, List<GameKeyBean> gameData) {
        this.itemType = itemType;
        this.gameData = gameData;
    }

    /**
     * The award row shows only desc, but this constructor also stores a gameData list.
     */
    public MyGameDetailBean(int itemType, String desc, List<GameKeyBean> gameData) {
        this.itemType = itemType;
        this.desc = desc;
        this.gameData = gameData;
    }

    public MyGameDetailBean(int itemType, PostBean.VideoInfoBean videoInfo) {
        this.itemType = itemType;
        this.videoInfo = videoInfo;
    }

    /**
     * A key/value pair; list rows display it, and the picture row passes each value to the photo
     * preview.
     */
    public static class GameKeyBean {
        public String key;
        public String value;

        public GameKeyBean(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

}
