/*
 * Read-only update descriptor: download url, description and version name Strings, plus is_coerce
 * and update_flag kept as ints rather than booleans; the class gives those ints no meaning of its
 * own.
 */
package cn.net.vellazo.world.bean;

public class VerUpdateBean {
    private String download_url;
    private int is_coerce;
    private String update_desc;
    private int update_flag;
    private String version_name;

    public String getDownload_url() {
        return download_url;
    }

    public int getIs_coerce() {
        return is_coerce;
    }

    public String getUpdate_desc() {
        return update_desc;
    }

    public int getUpdate_flag() {
        return update_flag;
    }

    public String getVersion_name() {
        return version_name;
    }
}
