/*
 * Public-field holder for a push message envelope whose body nests a PushBean; BodyBean is
 * non-static, so constructing one directly needs an enclosing PushBaseBean.
 */
package cn.net.vellazo.world.bean;

public class PushBaseBean {
    public String display_type;
    public String msg_id;
    public BodyBean body;

    public class BodyBean {
        public String title;
        public String text;
        public String ticker;
        public String after_open;
        public String play_vibrate;
        public String play_lights;
        public String play_sound;
        public PushBean custom;
    }
}
