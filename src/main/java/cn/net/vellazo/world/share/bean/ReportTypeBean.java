package cn.net.vellazo.world.share.bean;

/**
 * A report reason from getReportTypeList; selected is the dialog's own pick state.
 */
public class ReportTypeBean {
    private int type_id;
    private String type_name;
    private boolean selected;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
