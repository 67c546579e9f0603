/*
 * Holds a list of content sections. Each section carries a view mode string, a title, two integer
 * counts, a list of game entries and a list of tag entries. Every field is read-only through a
 * getter, and nothing in the class assigns them. Fields left unset therefore read as null or 0.
 */
package cn.net.vellazo.world.bean;

import java.util.List;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;

public class GameMainBean {
    private List<ContentListBean> content_list;

    public List<ContentListBean> getContent_list() {
        return content_list;
    }

    public static class ContentListBean {
        private String view_mode;
        private String title;
        private int show_count;
        private int total_count;
        private List<GameDetailBean> game_list;
        private List<TagGameBean> tag_list;

        public String getView_mode() {
            return view_mode;
        }

        public String getTitle() {
            return title;
        }

        public int getShow_count() {
            return show_count;
        }

        public int getTotal_count() {
            return total_count;
        }

        public List<GameDetailBean> getGame_list() {
            return game_list;
        }

        public List<TagGameBean> getTag_list() {
            return tag_list;
        }
    }
}
