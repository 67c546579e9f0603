/*
 * Groups four lists returned together: recently used entries, products, users and threads. The
 * outer class only exposes getters and is not Parcelable, while each item class is. Each item
 * writes all its string fields in declaration order and reads them back in the same order, so
 * single items or lists of them can be placed in a Bundle or Intent.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The fields have no setters or initializers here, so any list not filled stays null and callers
 * must check before iterating.
 */
public class AboutBean {
    private List<RecentUseListBean> recent_use_list;
    private List<ProductListBean> product_list;
    private List<UserListBean> user_list;
    private List<ThreadListBean> thread_list;

    public List<RecentUseListBean> getRecent_use_list() {
        return recent_use_list;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public List<ThreadListBean> getThread_list() {
        return thread_list;
    }

    /**
     * Product entry of four strings; the public no-argument constructor creates an empty item with
     * every field null.
     */
    public static class ProductListBean implements Parcelable {
        private String product_cover;
        private String product_name;
        private String product_desc;
        private String related_link;

        public ProductListBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: cover, name, desc, link. Parcel strings
         * carry no keys, so swapping two reads would put, say, the product name into product_cover
         * without any error.
         */
        protected ProductListBean(Parcel in) {
            product_cover = in.readString();
            product_name = in.readString();
            product_desc = in.readString();
            related_link = in.readString();
        }

        /**
         * writeString accepts null and readString returns it as null, so missing fields survive
         * the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(product_cover);
            dest.writeString(product_name);
            dest.writeString(product_desc);
            dest.writeString(related_link);
        }

        @Override
        public int describeContents() {
            // Zero because no file descriptors are written, only strings.
            return 0;
        }

        /**
         * Used by Parcel and Bundle to rebuild items; newArray supplies typed arrays when a list
         * or array of these is read.
         */
        public static final Creator<ProductListBean> CREATOR = new Creator<ProductListBean>() {
            @Override
            public ProductListBean createFromParcel(Parcel in) {
                return new ProductListBean(in);
            }
            @Override
            public ProductListBean[] newArray(int size) {
                return new ProductListBean[size];
            }
        };

        public String getProduct_cover() {
            return product_cover;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_desc() {
            return product_desc;
        }

        public String getRelated_link() {
            return related_link;
        }
    }

    /**
     * Recently used entry with icon, title, link and tag_type; all four are strings, so any type
     * code in tag_type is compared as text.
     */
    public static class RecentUseListBean implements Parcelable {
        private String icon;
        private String title;
        private String related_link;
        private String tag_type;

        public RecentUseListBean() {
        }

        /**
         * The order icon, title, related_link, tag_type must stay aligned with writeToParcel;
         * adding a field means adding it at the same position in both.
         */
        protected RecentUseListBean(Parcel in) {
            icon = in.readString();
            title = in.readString();
            related_link = in.readString();
            tag_type = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(title);
            dest.writeString(related_link);
            dest.writeString(tag_type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Creator for recent-use entries; without this static field named CREATOR the class cannot
         * be unparcelled.
         */
        public static final Creator<RecentUseListBean> CREATOR = new Creator<RecentUseListBean>() {
            @Override
            public RecentUseListBean createFromParcel(Parcel in) {
                return new RecentUseListBean(in);
            }
            @Override
            public RecentUseListBean[] newArray(int size) {
                return new RecentUseListBean[size];
            }
        };

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getRelated_link() {
            return related_link;
        }

        public String getTag_type() {
            return tag_type;
        }
    }

    /**
     * Thread entry with ten string fields; replies and pub_time are text too, so counts and times
     * are not parsed here.
     */
    public static class ThreadListBean implements Parcelable {
        private String category_logo;
        private String avatar;
        private String cover;
        private String category_name;
        private String circle_name;
        private String username;
        private String pub_time;
        private String replies;
        private String title;
        private String related_link;

        public ThreadListBean() {
        }

        /**
         * Ten reads mirror the ten writes one for one. With this many same-typed fields, an
         * insertion in one sequence but not the other shifts every later value by one slot.
         */
        protected ThreadListBean(Parcel in) {
            category_logo = in.readString();
            avatar = in.readString();
            cover = in.readString();
            category_name = in.readString();
            circle_name = in.readString();
            username = in.readString();
            pub_time = in.readString();
            replies = in.readString();
            title = in.readString();
            related_link = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(category_logo);
            dest.writeString(avatar);
            dest.writeString(cover);
            dest.writeString(category_name);
            dest.writeString(circle_name);
            dest.writeString(username);
            dest.writeString(pub_time);
            dest.writeString(replies);
            dest.writeString(title);
            dest.writeString(related_link);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Creator for thread entries; it must stay public static final for the framework to find
         * it.
         */
        public static final Creator<ThreadListBean> CREATOR = new Creator<ThreadListBean>() {
            @Override
            public ThreadListBean createFromParcel(Parcel in) {
                return new ThreadListBean(in);
            }
            @Override
            public ThreadListBean[] newArray(int size) {
                return new ThreadListBean[size];
            }
        };

        public String getCategory_logo() {
            return category_logo;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCover() {
            return cover;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public String getUsername() {
            return username;
        }

        public String getPub_time() {
            return pub_time;
        }

        public String getReplies() {
            return replies;
        }

        public String getTitle() {
            return title;
        }

        public String getRelated_link() {
            return related_link;
        }
    }

    /**
     * User entry with avatar, name, title, phone model and link, all strings, parcelled in that
     * order.
     */
    public static class UserListBean implements Parcelable {
        private String avatar;
        private String username;
        private String user_title;
        private String phone_model;
        private String related_link;

        public UserListBean() {
        }

        /**
         * Five reads matching writeToParcel's five writes in the same sequence.
         */
        protected UserListBean(Parcel in) {
            avatar = in.readString();
            username = in.readString();
            user_title = in.readString();
            phone_model = in.readString();
            related_link = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeString(username);
            dest.writeString(user_title);
            dest.writeString(phone_model);
            dest.writeString(related_link);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds user entries from a parcel through the protected constructor.
         */
        public static final Creator<UserListBean> CREATOR = new Creator<UserListBean>() {
            @Override
            public UserListBean createFromParcel(Parcel in) {
                return new UserListBean(in);
            }
            @Override
            public UserListBean[] newArray(int size) {
                return new UserListBean[size];
            }
        };

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getUser_title() {
            return user_title;
        }

        public String getPhone_model() {
            return phone_model;
        }

        public String getRelated_link() {
            return related_link;
        }
    }
}
