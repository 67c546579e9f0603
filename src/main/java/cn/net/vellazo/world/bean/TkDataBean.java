/*
 * Holds eight values, six strings and two ints, each with a getter and setter and no other logic.
 * The ints default to 0 and the strings to null until set.
 */
package cn.net.vellazo.world.bean;

public class TkDataBean {

    private String message;
    private String title;
    private String image_url;
    private String btn_title;
    /**
     * view_mode and link_mode are plain ints with no range check here, so any value passed to a
     * setter is kept as is.
     */
    private int view_mode;
    private int link_mode;
    /**
     * jump_module and open_url are both strings, and nothing here ties either one to link_mode.
     */
    private String jump_module;
    private String open_url;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getBtn_title() {
        return btn_title;
    }

    public void setBtn_title(String btn_title) {
        this.btn_title = btn_title;
    }

    public int getView_mode() {
        return view_mode;
    }

    public void setView_mode(int view_mode) {
        this.view_mode = view_mode;
    }

    public int getLink_mode() {
        return link_mode;
    }

    public void setLink_mode(int link_mode) {
        this.link_mode = link_mode;
    }

    public String getJump_module() {
        return jump_module;
    }

    public void setJump_module(String jump_module) {
        this.jump_module = jump_module;
    }

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }
}
