/*
 * Wraps one row of the user list: a view type plus one payload, which is a header title, a talent
 * entry or a user entry, set by whichever constructor is used.
 */
package cn.net.vellazo.world.module.union.adapter;

import cn.net.vellazo.world.bean.UserListBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserListMultipleItem implements MultiItemEntity {
    public static final int USER_HEARD = 0;
    public static final int USER_LIST = 1;
    public static final int TALENT_LIST = 2;

    /**
     * Returned as the view type; UserListAdapter registers layouts only for USER_HEARD, USER_LIST
     * and TALENT_LIST.
     */
    public int Type;
    public String name;

    /**
     * Each constructor sets only one of name, goodListBean and listBeanX; the other two stay null.
     */
    public UserListBean.GoodListBean goodListBean;
    public UserListBean.ListBeanX listBeanX;

    @Override
    public int getItemType() {
        return Type;
    }

    public UserListMultipleItem(int type, String name) {
        this.Type = type;
        this.name = name;
    }

    public UserListMultipleItem(int type, UserListBean.GoodListBean goodListBean) {
        this.Type = type;
        this.goodListBean = goodListBean;
    }

    public UserListMultipleItem(int type, UserListBean.ListBeanX listBeanX) {
        this.Type = type;
        this.listBeanX = listBeanX;
    }

}
