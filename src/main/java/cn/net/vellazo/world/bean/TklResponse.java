/*
 * Read-only result holding an int code plus content, picUrl and url Strings; the class gives the
 * code no meaning of its own.
 */
package cn.net.vellazo.world.bean;

public class TklResponse {
    private int code;
    private String content;
    private String picUrl;
    private String url;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getUrl() {
        return url;
    }
}
