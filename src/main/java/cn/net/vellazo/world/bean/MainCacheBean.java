/*
 * Two plain fields, an HTML string and a list of NewHomeRecommondBean items, with accessors and no
 * logic; both stay null until set.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

/**
 * 首页缓存实体
 */
public class MainCacheBean {

    private String html;
    private List<NewHomeRecommondBean> list;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public List<NewHomeRecommondBean> getList() {
        return list;
    }

    public void setList(List<NewHomeRecommondBean> list) {
        this.list = list;
    }

}
