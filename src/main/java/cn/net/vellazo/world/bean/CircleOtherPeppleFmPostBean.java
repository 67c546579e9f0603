package cn.net.vellazo.world.bean;

public class CircleOtherPeppleFmPostBean {
    private String link_mode;
    private int tid;

    public String getLink_mode() {
        return link_mode;
    }

    public int getTid() {
        return tid;
    }
}
