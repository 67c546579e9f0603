package cn.net.vellazo.world.bean;

import java.util.List;

public class HisFansTopBean {
    private String title;
    private int concernNum;
    private int userId;
    private List<HisFansBean.MutualFansListBean> userList;

    public String getTitle() {
        return title;
    }

    public int getConcernNum() {
        return concernNum;
    }

    public int getUserId() {
        return userId;
    }

    public List<HisFansBean.MutualFansListBean> getUserList() {
        return userList;
    }
}
