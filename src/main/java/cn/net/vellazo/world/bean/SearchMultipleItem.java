/*
 * Wraps one row of a search page for a multi-type list adapter. Each constructor stores a type
 * code and one payload: a title, a recent-search list, a hot topic with its isBootom value, or a
 * hot circle. getItemType returns that code so the adapter can pick the row layout.
 */
package cn.net.vellazo.world.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchMultipleItem implements MultiItemEntity {
    public static final int MUL_ITEM_RECENTER = 22;
    public static final int MUL_ITEM_HEADER=21;
    public static final int MUL_ITEM_HOT_TOPIC = 23;
    public static final int MUL_ITEM_HOT_CIRCLE = 24;

    public List<String> recenterList;
    public String name;
    public int Type;
    public SearchBean.HostTopicsBean topicListBean;
    public SearchBean.HostCirclesBean circleListBean;
    public int isBootom;
    /**
     * The type argument is stored as given and never checked against the payload. For example, new
     * SearchMultipleItem(MUL_ITEM_HEADER, "x") reports 21 with only name set.
     */
    public SearchMultipleItem(int type,String  name){
        Type=type;
        this.name=name;//表题
    }
    public SearchMultipleItem(int type,List<String> recenterList){
        Type=type;
        this.recenterList=recenterList;//最新搜索记录
    }
    public SearchMultipleItem(int type,SearchBean.HostTopicsBean topicListBean,int isBootom){
        Type=type;
        this.topicListBean=topicListBean;
        this.isBootom=isBootom;//热门话题
    }
    public SearchMultipleItem(int type,SearchBean.HostCirclesBean circleListBean){
        Type=type;
        this.circleListBean=circleListBean;//热门圈
    }
    @Override
    public int getItemType() {
        return Type;
    }
}
