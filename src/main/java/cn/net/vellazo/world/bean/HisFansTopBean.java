/*
 * Builds a header row for a list adapter from a title, a count, a user id and a list of
 * MutualFansListBean entries, each set through its setter. getIViewItemType returns the constant 1
 * for every instance, the same as HisConcernTopBean. An adapter cannot tell the two apart by this
 * type alone.
 */
package cn.net.vellazo.world.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class HisFansTopBean implements IViewItem {
    private String title;
    private int concernNum;
    private int userId;
    private List<HisFansBean.MutualFansListBean> userList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getConcernNum() {
        return concernNum;
    }

    public void setConcernNum(int concernNum) {
        this.concernNum = concernNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<HisFansBean.MutualFansListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<HisFansBean.MutualFansListBean> userList) {
        this.userList = userList;
    }

    @Override
    public int getIViewItemType() {
        return 1;
    }
}
