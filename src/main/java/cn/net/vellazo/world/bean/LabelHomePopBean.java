/*
 * Holds a single int count of selected labels, 0 unless set from outside.
 */
package cn.net.vellazo.world.bean;

public class LabelHomePopBean {
    private int selectedLabelCount;

    public int getSelectedLabelCount() {
        return selectedLabelCount;
    }
}
