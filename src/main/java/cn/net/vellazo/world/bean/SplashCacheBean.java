/*
 * Pairs a string label with a list of SplashLabelBean entries. The list's accessors are named
 * getList and setList rather than after the field.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class SplashCacheBean {
    private String label;
    private List<SplashLabelBean> splashLabelBeanList;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<SplashLabelBean> getList() {
        return splashLabelBeanList;
    }

    public void setList(List<SplashLabelBean> splashLabelBeanList) {
        this.splashLabelBeanList = splashLabelBeanList;
    }
}
