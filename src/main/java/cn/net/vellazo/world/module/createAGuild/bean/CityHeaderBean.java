/*
 * One row of the city list, tagged by itemType as a current-city grid, a hot-city grid or a single
 * city. Grid rows use the list constructor with their own suspension and index tags. Single rows
 * use the CityBean constructor and leave datas, suspensionTag and the index tag unset.
 */
package cn.net.vellazo.world.module.createAGuild.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class CityHeaderBean extends BaseIndexPinyinBean {
    public static final int UNION_CURRENT = 0;

    public static final int UNION_HOT = 1;

    public static final int UNION_CONTENT = 2;

    /**
     * 自定义的悬停index 非拼音的
     */
    public String suspensionTag;

    /**
     * 0 ：当前城市
     * 1：热门城市
     * 2：内容
     */
    public int itemType;

    public List<CityBean> datas;

    public CityBean data;

    public CityHeaderBean(int unionType, List<CityBean> cityBeans, String suspensionTag, String baseIndexTag) {
        this.itemType = unionType;
        this.datas = cityBeans;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(baseIndexTag);
    }

    public CityHeaderBean(int unionType, CityBean cityList) {
        this.itemType = unionType;
        this.data = cityList;
    }

    /**
     * Returns false, so the index base uses the tags set in the constructor and never converts
     * getTarget, which is null.
     */
    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    @Override
    public String getTarget() {
        return null;
    }
}
