/*
 * Plain data holder for one game tag, with every field kept as a String.
 */
package cn.net.vellazo.world.module.gameTag.bean;

public class GameTagBean {

    public String tag_id;
    public String tag_name;
    public String tag_desc;
    public String tag_type;
    public String game_count;
    public String sociaty_count;
    public String thread_count;
}
