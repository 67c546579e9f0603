/*
 * Describes one recommendation tile with an icon key, title, description, intent key and a
 * new-message flag, and is Parcelable. A static main builds two sample tiles and prints them as
 * JSON with Gson. That output shows the shape a list of these beans takes when serialized.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MainRecommendBean implements Parcelable {
    private String iconUrl;
    private String title;
    private String desc;
    private String intentUrl;
    private boolean newMsg;

    public boolean isNewMsg() {
        return newMsg;
    }

    public void setNewMsg(boolean newMsg) {
        this.newMsg = newMsg;
    }

    /**
     * Standalone entry point; no other method of the bean calls it. Each tile is a new instance
     * before it is added, because reusing one object would leave the list holding two references
     * carrying the last values set. The output is a JSON array of two objects with iconUrl, title,
     * desc, intentUrl and newMsg; in both, iconUrl and intentUrl hold the same string.
     */
    public static void main(String[] args) {
        Gson gson = new Gson();
        List<MainRecommendBean> recommendBeans = new ArrayList<>();
        MainRecommendBean bean = new MainRecommendBean();
        bean.setTitle("热门推荐");
        bean.setDesc("各大圈子火热讨论中，等你来加入");
        bean.setIconUrl("recommend");
        bean.setIntentUrl("recommend");
        bean.setNewMsg(true);
        recommendBeans.add(bean);
        bean = new MainRecommendBean();
        bean.setTitle("所有分类");
        bean.setDesc("老论坛、新模块，尽享全部内容");
        bean.setIconUrl("classify");
        bean.setIntentUrl("classify");
        bean.setNewMsg(true);
        recommendBeans.add(bean);
        System.out.println(gson.toJson(recommendBeans));
    }

    public String getIntentUrl() {
        return intentUrl;
    }

    public void setIntentUrl(String intentUrl) {
        this.intentUrl = intentUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    public MainRecommendBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iconUrl);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.intentUrl);
        // The boolean is stored as a single byte, 1 for true and 0 for false. The reader treats
        // any nonzero byte as true.
        dest.writeByte(this.newMsg ? (byte) 1 : (byte) 0);
    }

    protected MainRecommendBean(Parcel in) {
        this.iconUrl = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.intentUrl = in.readString();
        this.newMsg = in.readByte() != 0;
    }

    public static final Creator<MainRecommendBean> CREATOR = new Creator<MainRecommendBean>() {
        @Override
        public MainRecommendBean createFromParcel(Parcel source) {
            return new MainRecommendBean(source);
        }

        @Override
        public MainRecommendBean[] newArray(int size) {
            return new MainRecommendBean[size];
        }
    };
}
