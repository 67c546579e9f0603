/*
 * Pairs a list of posts with an html string. The html has a setter but no getter in this class.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class MainConcercCacheBean {
    private List<PostBean> list;
    private String html;

    public List<PostBean> getList() {
        return list;
    }

    public void setList(List<PostBean> list) {
        this.list = list;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
