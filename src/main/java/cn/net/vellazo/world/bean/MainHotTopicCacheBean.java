/*
 * Two plain fields, an HTML string and a list of HomeHotTopicBean entries, with accessors only.
 * Both stay null until set, and nothing ties the list to the HTML.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

/**
 * 首页热门话题缓存实体
 */
public class MainHotTopicCacheBean {

    private String html;
    private List<HomeHotTopicBean> list;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public List<HomeHotTopicBean> getList() {
        return list;
    }

    public void setList(List<HomeHotTopicBean> list) {
        this.list = list;
    }

}
