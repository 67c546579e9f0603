/*
 * Carries one game's details as public fields with no logic, keeping sizes, scores and image count
 * as strings beside an integer version code.
 */
package cn.net.vellazo.world.module.mine.game.bean;

import java.util.List;

public class MyGameReponseBean {

    public int id;
    public String title;
    public String icon;
    public String file_size;
    public String summary;
    public String image_count;
    public int circle_id;
    public String game_name;
    public String game_score;
    public String platform;
    public int version_code;
    public String version_name;
    public String package_name;
    public String game_download_url;
    /**
     * Each element is one gift with its counts; stays null until assigned.
     */
    public List<MyGameGiftBean> gift_list;
}
