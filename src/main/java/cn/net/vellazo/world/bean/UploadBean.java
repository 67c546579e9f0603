/*
 * Read-only result for one uploaded file: an int aid, path, url, type, width and height, with
 * file_size and video_time kept as Strings. Width and height are ints while file_size is text, so
 * comparing sizes needs parsing first.
 */
package cn.net.vellazo.world.bean;

public class UploadBean {
    private int aid;
    private int file_height;
    private String file_path;
    private String file_size;
    private int file_type;
    private int file_width;
    private String url;
    private String video_time;

    public int getAid() {
        return aid;
    }

    public int getFile_height() {
        return file_height;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getFile_size() {
        return file_size;
    }

    public int getFile_type() {
        return file_type;
    }

    public int getFile_width() {
        return file_width;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo_time() {
        return video_time;
    }
}
