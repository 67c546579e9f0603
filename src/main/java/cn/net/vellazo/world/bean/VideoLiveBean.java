/*
 * Holds seventeen values for one entry, sixteen ints and strings plus a list of nested TabListBean
 * records, with a getter and setter for each, and makes the whole object Parcelable. writeToParcel
 * writes the sixteen scalars in a fixed order and then the list. The protected Parcel constructor,
 * reached through CREATOR, reads them back in that order and rebuilds the list into a fresh
 * ArrayList. The nested records implement Serializable, not Parcelable.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoLiveBean implements Parcelable {
    private int id;
    private int tid;
    private String live_name;
    private String live_cover;
    private String live_desc;
    private int live_type;

    /**
     * Reading avatar here before its declaration below is legal, since a method body may use any
     * field of its class.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Where a field is declared has no effect on the parcel layout, which writeToParcel alone
     * fixes.
     */
    private int live_status;
    private String live_tag;
    private String play_url;
    private int online_count;
    private int view_count;
    private int uid;
    private String username;
    private String avatar;
    private int is_follow;
    private String pub_time;
    /**
     * Null until set on a bean built with the no-arg constructor; a bean rebuilt from a Parcel
     * gets a non-null list, empty if nothing was read into it.
     */
    private List<TabListBean> tab_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getLive_name() {
        return live_name;
    }

    public void setLive_name(String live_name) {
        this.live_name = live_name;
    }

    public String getLive_cover() {
        return live_cover;
    }

    public void setLive_cover(String live_cover) {
        this.live_cover = live_cover;
    }

    public String getLive_desc() {
        return live_desc;
    }

    public void setLive_desc(String live_desc) {
        this.live_desc = live_desc;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getLive_tag() {
        return live_tag;
    }

    public void setLive_tag(String live_tag) {
        this.live_tag = live_tag;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public int getOnline_count() {
        return online_count;
    }

    public void setOnline_count(int online_count) {
        this.online_count = online_count;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }


    /**
     * Returns the stored list itself, so callers that add to it change this bean.
     */
    public List<TabListBean> getTab_list() {
        return tab_list;
    }

    public void setTab_list(List<TabListBean> tab_list) {
        this.tab_list = tab_list;
    }


    /**
     * Static and Serializable, so it can be created on its own and carried inside the parcel's
     * list; of its four fields, data_id defaults to 0 and the Strings to null.
     */
    public static class TabListBean implements Serializable {

        private String title;
        private String view_mode;
        private String thread_view_mode;
        private int data_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getView_mode() {
            return view_mode;
        }

        public void setView_mode(String view_mode) {
            this.view_mode = view_mode;
        }

        public String getThread_view_mode() {
            return thread_view_mode;
        }

        public void setThread_view_mode(String thread_view_mode) {
            this.thread_view_mode = thread_view_mode;
        }

        public int getData_id() {
            return data_id;
        }

        public void setData_id(int data_id) {
            this.data_id = data_id;
        }
    }

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout: each must match the read at the same
        // position in the Parcel constructor, and inserting a field here without the matching read
        // shifts every later value, for example reading tid's int where live_name's string is
        // expected.
        dest.writeInt(this.id);
        dest.writeInt(this.tid);
        dest.writeString(this.live_name);
        dest.writeString(this.live_cover);
        dest.writeString(this.live_desc);
        dest.writeInt(this.live_type);
        dest.writeInt(this.live_status);
        dest.writeString(this.live_tag);
        dest.writeString(this.play_url);
        dest.writeInt(this.online_count);
        dest.writeInt(this.view_count);
        dest.writeInt(this.uid);
        dest.writeString(this.username);
        dest.writeString(this.avatar);
        dest.writeInt(this.is_follow);
        dest.writeString(this.pub_time);
        // writeList writes each element through the Parcel's generic value writing; TabListBean is
        // Serializable, so its elements are written as serialized values.
        dest.writeList(this.tab_list);
    }

    public VideoLiveBean() {
    }

    /**
     * Reads must follow writeToParcel exactly, scalars first and the list last.
     */
    protected VideoLiveBean(Parcel in) {
        this.id = in.readInt();
        this.tid = in.readInt();
        this.live_name = in.readString();
        this.live_cover = in.readString();
        this.live_desc = in.readString();
        this.live_type = in.readInt();
        this.live_status = in.readInt();
        this.live_tag = in.readString();
        this.play_url = in.readString();
        this.online_count = in.readInt();
        this.view_count = in.readInt();
        this.uid = in.readInt();
        this.username = in.readString();
        this.avatar = in.readString();
        this.is_follow = in.readInt();
        this.pub_time = in.readString();
        // readList adds elements to the list it is given rather than creating one, so the list has
        // to exist before the call.
        this.tab_list = new ArrayList<TabListBean>();
        // Passing TabListBean's class loader lets the Parcel resolve the element class while
        // reading the stored entries.
        in.readList(this.tab_list, TabListBean.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so it has to keep that name
     * and stay public and static.
     */
    public static final Creator<VideoLiveBean> CREATOR = new Creator<VideoLiveBean>() {
        @Override
        public VideoLiveBean createFromParcel(Parcel source) {
            return new VideoLiveBean(source);
        }

        @Override
        public VideoLiveBean[] newArray(int size) {
            // The returned array holds only nulls until the caller fills it.
            return new VideoLiveBean[size];
        }
    };
}
