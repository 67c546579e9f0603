/*
 * Bundles one record's text fields, int fields and a list of nested category entries into a
 * Parcelable, so Android can pass it between components. writeToParcel flattens the fields in a
 * fixed sequence. The protected Parcel constructor, reached through CREATOR, reads them back in
 * that same sequence. Each CategoryListBean in category_list is packed and rebuilt by its own
 * writeToParcel and CREATOR. The no-argument constructor gives an empty object that callers fill
 * through the setters.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CircleBean implements Parcelable {


    /**
     * Android rebuilds instances from a Parcel through this field: createFromParcel delegates to
     * the protected Parcel constructor, and newArray supplies typed arrays such as a CircleBean[]
     * read from a Parcel.
     */
    public static final Creator<CircleBean> CREATOR = new Creator<CircleBean>() {
        @Override
        public CircleBean createFromParcel(Parcel source) {
            return new CircleBean(source);
        }

        @Override
        public CircleBean[] newArray(int size) {
            return new CircleBean[size];
        }
    };


    private int category_id;
    private int circle_id;
    private String circle_name;
    private String circle_logo;
    private String game_score;
    private String game_name;
    private String icon;
    private String id;
    private String platform;
    private String summary;
    private int background_id;
    private String is_private;
    private String circle_desc;
    /**
     * May be null; writeTypedList writes a null list as a marker, and createTypedArrayList turns
     * that marker back into null rather than an empty list.
     */
    private List<CategoryListBean> category_list;
    private int isCircle;

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getIsCircle() {
        return isCircle;
    }

    public void setIsCircle(int isCircle) {
        this.isCircle = isCircle;
    }

    /**
     * Leaves every int at 0, and every String and the list at null, until setters run.
     */
    public CircleBean() {
    }

    /**
     * Parcel data holds only values in sequence, with no field names, so this must read exactly
     * what writeToParcel writes. Dropping or moving one read shifts every later value into the
     * wrong field.
     */
    protected CircleBean(Parcel in) {
        this.category_id = in.readInt();
        this.circle_id = in.readInt();
        this.circle_name = in.readString();
        this.circle_logo = in.readString();
        this.game_score = in.readString();
        this.game_name = in.readString();
        this.icon = in.readString();
        this.id = in.readString();
        this.platform = in.readString();
        this.summary = in.readString();
        this.background_id = in.readInt();
        this.is_private = in.readString();
        this.circle_desc = in.readString();
        // isCircle comes before category_list here and in writeToParcel, the reverse of their
        // declaration order, and both sides must keep it.
        this.isCircle = in.readInt();
        this.category_list = in.createTypedArrayList(CategoryListBean.CREATOR);
    }

    public int getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public String getCircle_logo() {
        return circle_logo;
    }

    public void setCircle_logo(String circle_logo) {
        this.circle_logo = circle_logo;
    }

    public String getGame_score() {
        return game_score;
    }

    public void setGame_score(String game_score) {
        this.game_score = game_score;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getBackground_id() {
        return background_id;
    }

    public void setBackground_id(int background_id) {
        this.background_id = background_id;
    }

    public String getIs_private() {
        return is_private;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    public String getCircle_desc() {
        return circle_desc;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public List<CategoryListBean> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<CategoryListBean> category_list) {
        this.category_list = category_list;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.category_id);
        dest.writeInt(this.circle_id);
        dest.writeString(this.circle_name);
        dest.writeString(this.circle_logo);
        dest.writeString(this.game_score);
        dest.writeString(this.game_name);
        dest.writeString(this.icon);
        dest.writeString(this.id);
        dest.writeString(this.platform);
        dest.writeString(this.summary);
        dest.writeInt(this.background_id);
        dest.writeString(this.is_private);
        dest.writeString(this.circle_desc);
        dest.writeInt(this.isCircle);
        dest.writeTypedList(this.category_list);
    }

    /**
     * Entry type of category_list; it parcels its own three fields so the outer list can be
     * written and rebuilt element by element.
     */
    public static class CategoryListBean implements Parcelable {

        /**
         * The outer constructor passes this to createTypedArrayList to rebuild each element of
         * category_list.
         */
        public static final Creator<CategoryListBean> CREATOR = new Creator<CategoryListBean>() {
            @Override
            public CategoryListBean createFromParcel(Parcel source) {
                return new CategoryListBean(source);
            }

            @Override
            public CategoryListBean[] newArray(int size) {
                return new CategoryListBean[size];
            }
        };
        private int category_id;
        private String category_name;
        private String view_mode;

        public String getView_mode() {
            return view_mode;
        }

        public void setView_mode(String view_mode) {
            this.view_mode = view_mode;
        }

        public CategoryListBean() {
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.category_id);
            dest.writeString(this.category_name);
            dest.writeString(this.view_mode);
        }

        /**
         * Must read category_id, category_name, view_mode in writeToParcel's order. The two
         * Strings are the risky case: swapping only one side gives no error, just exchanged
         * values.
         */
        protected CategoryListBean(Parcel in) {
            this.category_id = in.readInt();
            this.category_name = in.readString();
            this.view_mode = in.readString();
        }


    }
}
