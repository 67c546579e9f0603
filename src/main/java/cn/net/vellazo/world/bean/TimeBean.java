/*
 * Carries three Strings, starttime, endtime and time, filled through setters; the class declares
 * no getter that returns them.
 */
package cn.net.vellazo.world.bean;

public class TimeBean {
    private String endtime;
    private String starttime;
    private String time;

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
