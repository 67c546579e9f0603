/*
 * Wraps one row of the search result list for a multi-type adapter. Each row holds a type code
 * from 11 to 16 plus what it shows: a title, a topic, product or user list, a single circle, or a
 * single post. Each constructor sets Type and only its own fields, and getItemType returns Type so
 * the adapter can pick a layout.
 */
package cn.net.vellazo.world.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchResultMultipleItem implements MultiItemEntity {
    public static final int MUL_ITEM_HEADER=11;
    public static final int MUL_ITEM_TOPIC = 12;
    public static final int MUL_ITEM_PRODUCT = 13;
    public static final int MUL_ITEM_CIRCLE = 14;
    public static final int MUL_ITEM_USER = 15;
    public static final int MUL_ITEM_ARTICLE = 16;


    public SearchResultBean.PostListBean postListBeans;
    public List<SearchResultBean.TopicListBean> topicListBeans;
    public List<SearchResultBean.UserListBean> userListBeans;
    public List<SearchResultBean.ProductListBean> productListBeans;
    public SearchResultBean.CircleListBean circleListBean;
    public String name;//表题
    public int Type;
    @Override
    public int getItemType() {
        return Type;
    }
    /**
     * The overloads differ only by parameter types, so a call with a bare null second argument
     * matches several of them and does not compile. Cast the null to the intended type.
     */
    public SearchResultMultipleItem(int type,String  name){
        Type=type;
        this.name=name;
    }
    public SearchResultMultipleItem(int type,List<SearchResultBean.TopicListBean>  topicListBeans){
        Type=type;
        this.topicListBeans=topicListBeans;
    }
    public SearchResultMultipleItem(int type,String  name,List<SearchResultBean.ProductListBean>  productListBeans){
        Type=type;
        this.name=name;
        this.productListBeans=productListBeans;
    }
    public SearchResultMultipleItem(int type, SearchResultBean.CircleListBean  circleListBean){
        Type=type;
        this.circleListBean=circleListBean;
    }
    /**
     * Unlike the product overload, the list comes before the name here.
     */
    public SearchResultMultipleItem(int type,List<SearchResultBean.UserListBean>  userListBeans,String name){
        Type=type;
        this.name=name;
        this.userListBeans=userListBeans;
    }
    public SearchResultMultipleItem(int type,SearchResultBean.PostListBean   postListBeans){
        Type=type;
        this.postListBeans=postListBeans;
    }

}
