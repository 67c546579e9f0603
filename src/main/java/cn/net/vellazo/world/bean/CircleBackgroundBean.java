/*
 * Wraps a single list of background entries; the list stays null if never filled.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class CircleBackgroundBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * Entry pairing an int id with an image URL string.
     */
    public static class ListsBean {
        private String bgUrl;
        private int id;

        public String getBgUrl() {
            return bgUrl;
        }

        public int getId() {
            return id;
        }
    }
}
