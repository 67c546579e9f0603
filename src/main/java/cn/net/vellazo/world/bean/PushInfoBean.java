/*
 * Wraps an extra object holding badge and url strings. Both levels are getter-only, and getExtra
 * returns null until extra is assigned.
 */
package cn.net.vellazo.world.bean;

public class PushInfoBean {
    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public static class ExtraBean {
        private String badge;
        private String url;

        public String getBadge() {
            return badge;
        }

        public String getUrl() {
            return url;
        }
    }
}
