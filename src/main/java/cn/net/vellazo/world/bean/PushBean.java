/*
 * Public-field push payload with an int type and a non-static nested ExtraBean holding three
 * button strings.
 */
package cn.net.vellazo.world.bean;

public class PushBean {
    public String alias;
    public String title;
    public String text;
    public String ticker;
    public String log_num;
    public int type;
    public ExtraBean extra;

    public class ExtraBean {
        public String btn_title;
        public String btn_color;
        public String btn_url;
    }
}
