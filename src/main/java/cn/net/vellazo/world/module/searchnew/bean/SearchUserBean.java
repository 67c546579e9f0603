/*
 * Holds the public fields of one user search result; SearchUserAdapter reads title, fans text,
 * user title, cover, level icon and is_follow.
 */
package cn.net.vellazo.world.module.searchnew.bean;

public class SearchUserBean {
    public int id;
    public String title;
    public int level;
    public String cover;
    public String content;
    public String icon;
    public int type;
    public String level_icon;
    public String user_title;
    public int is_follow;
    public String fans_count_text;

}
