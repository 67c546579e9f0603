/*
 * Adapter row like the follow-list one, but with its list typed as HisFansBean.FansListBean
 * entries; it holds a title, a count and that list.
 */
package cn.net.vellazo.world.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class HisFansBottomBean implements IViewItem {

    private List<HisFansBean.FansListBean> userList;

    public List<HisFansBean.FansListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<HisFansBean.FansListBean> userList) {
        this.userList = userList;
    }

    /**
     * Named concernNum here too, and set separately from userList, so it need not match the list
     * size.
     */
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

    private int concernNum;
    private String title;

    @Override
    public int getIViewItemType() {
        // Constant 0, the same value the other bottom-row beans return.
        return 0;
    }
}
