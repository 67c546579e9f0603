/*
 * City entry for the indexed city list. getTarget hands name to BaseIndexPinyinBean as the text to
 * index, so a CityBean built with the no-argument constructor has no index text until name is set.
 */
package cn.net.vellazo.world.module.createAGuild.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

public class CityBean extends BaseIndexPinyinBean implements Serializable {

    public String code;

    public String name;

    public String initial;

    public String pinyin;

    public CityBean(){

    }

    public CityBean(String cityName) {
        this.name = cityName;
    }

    @Override
    public String getTarget() {
        return name;
    }
}
