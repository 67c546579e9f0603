package cn.net.vellazo.world.bean;

import java.util.List;

public class MainConcercCacheBean {
    private List<PostBean> list;

    public List<PostBean> getList() {
        return list;
    }

    public void setList(List<PostBean> list) {
        this.list = list;
    }
}
