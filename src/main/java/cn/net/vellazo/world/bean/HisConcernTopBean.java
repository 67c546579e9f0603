package cn.net.vellazo.world.bean;

import java.util.List;

public class HisConcernTopBean {
    private String title;
    private int concernNum;
    private int userId;
    private List<HisConcernBean.AlikeFollowListBean> userList;

    public String getTitle() {
        return title;
    }

    public int getConcernNum() {
        return concernNum;
    }

    public int getUserId() {
        return userId;
    }

    public List<HisConcernBean.AlikeFollowListBean> getUserList() {
        return userList;
    }
}
