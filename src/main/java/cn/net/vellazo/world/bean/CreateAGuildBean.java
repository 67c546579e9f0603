/*
 * Mutable Serializable holder of guild-creation form values, accessed through public fields; data
 * must itself be serializable whenever it is non-null.
 */
package cn.net.vellazo.world.bean;

import cn.net.vellazo.world.module.createAGuild.bean.AGuildInitBean;

import java.io.Serializable;
import java.util.List;

public class CreateAGuildBean implements Serializable {

    //初始可能有的数据
    public String name;
    public int type;
    public String icon;
    public String desc;
    public String weChatGroup;
    public String weChatIcon;
    public List<String> photos;

    public String area;//省市区
    public String areaCode;//区域的code码

    public AGuildInitBean data;

    public int choosed_area_mode;

}
