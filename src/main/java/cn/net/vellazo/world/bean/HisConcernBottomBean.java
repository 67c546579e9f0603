/*
 * Adapter row holding a title, a count and a list of followed users taken from HisConcernBean;
 * plain accessors, with no list field set by default.
 */
package cn.net.vellazo.world.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class HisConcernBottomBean implements IViewItem {

    private List<HisConcernBean.UserFollowListBean> userList;

    public List<HisConcernBean.UserFollowListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<HisConcernBean.UserFollowListBean> userList) {
        this.userList = userList;
    }

    public int getConcernNum() {
        return concernNum;
    }

    public void setConcernNum(int concernNum) {
        this.concernNum = concernNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Not derived from the list, so nothing keeps concernNum equal to userList.size().
     */
    private int concernNum;
    private String title;

    @Override
    public int getIViewItemType() {
        // Always 0, so the adapter cannot tell this row from other items that also return 0.
        return 0;
    }
}
