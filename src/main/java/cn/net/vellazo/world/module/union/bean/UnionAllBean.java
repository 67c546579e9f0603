/*
 * Holds nested response data as plain beans: a top-level object with a list of notice entries and
 * a list of content sections, where each section holds a list of sociaty entries that in turn
 * carry a list of TagGameBean tags. Every level implements Parcelable so the whole tree can travel
 * between Android components in one Parcel. Each class writes its fields in a fixed order, and its
 * Parcel constructor reads them back in exactly that order, so the two must always be edited
 * together. ContentListBean also acts as a list item whose view type comes from its view_mode
 * string.
 */
package cn.net.vellazo.world.module.union.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.net.vellazo.world.bean.TagGameBean;
import cn.net.vellazo.world.module.main.circle.utils.TypeUtils;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level container. The no-argument constructor leaves both lists null, while the Parcel
 * constructor always produces non-null lists.
 */
public class UnionAllBean implements Parcelable {

    public List<ContentListBean> getContent_list() {
        return content_list;
    }

    public void setContent_list(List<ContentListBean> content_list) {
        this.content_list = content_list;
    }

    /**
     * Stays null until a setter runs, unless the object was rebuilt from a Parcel.
     */
    private List<NoticeListBean> notice_list;
    private List<ContentListBean> content_list;

    public List<NoticeListBean> getNotice_list() {
        return notice_list;
    }

    public void setNotice_list(List<NoticeListBean> notice_list) {
        this.notice_list = notice_list;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element with its class through writeValue, so elements need no
        // shared CREATOR here. A null list is written as a -1 count and comes back from readList
        // as an empty list, not null. The notice list is written first and the content list
        // second, and the constructor below reads them in that same order.
        dest.writeList(this.notice_list);
        dest.writeList(this.content_list);
    }

    public UnionAllBean() {
    }

    /**
     * The lists are created empty before readList fills them, because readList appends into an
     * existing list rather than returning a new one. Each class loader lets readValue locate the
     * element class and its CREATOR.
     */
    protected UnionAllBean(Parcel in) {
        this.notice_list = new ArrayList<NoticeListBean>();
        in.readList(this.notice_list, NoticeListBean.class.getClassLoader());
        this.content_list = new ArrayList<ContentListBean>();
        in.readList(this.content_list, ContentListBean.class.getClassLoader());
    }

    /**
     * Android finds this field by its exact name, public static final CREATOR, when it recreates
     * the object from a Parcel.
     */
    public static final Parcelable.Creator<UnionAllBean> CREATOR = new Parcelable.Creator<UnionAllBean>() {
        @Override
        public UnionAllBean createFromParcel(Parcel source) {
            return new UnionAllBean(source);
        }

        @Override
        public UnionAllBean[] newArray(int size) {
            return new UnionAllBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled data contains no file descriptors. The nested classes return
        // the same value.
        return 0;
    }

    /**
     * One notice entry made of three strings. It is parcelled through writeList in the outer
     * class.
     */
    public static class NoticeListBean implements Parcelable {

        private String avatar;
        private String message;
        private String username;


        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, and readString returns that null unchanged. The order
            // avatar, message, username must match the constructor.
            dest.writeString(this.avatar);
            dest.writeString(this.message);
            dest.writeString(this.username);
        }

        public NoticeListBean() {
        }

        /**
         * Reads the values in the same order they were written. Swapping two lines would silently
         * exchange values between fields, because all three are strings.
         */
        protected NoticeListBean(Parcel in) {
            this.avatar = in.readString();
            this.message = in.readString();
            this.username = in.readString();
        }

        public static final Parcelable.Creator<NoticeListBean> CREATOR = new Parcelable.Creator<NoticeListBean>() {
            @Override
            public NoticeListBean createFromParcel(Parcel source) {
                return new NoticeListBean(source);
            }

            @Override
            public NoticeListBean[] newArray(int size) {
                return new NoticeListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One content section. It is Parcelable for Android transfer, Serializable for Java
     * serialization, and an IViewItem so that a RecyclerView adapter can pick a layout for it.
     */
    public static class ContentListBean implements Parcelable, Serializable, IViewItem {

        private String area_name;
        private String area_code;
        /**
         * Feeds getIViewItemType, so changing it changes which view type the section is shown
         * with.
         */
        private String view_mode;
        private String title;
        private List<SociatyListBean> sociaty_list;
        /**
         * Both counts are primitive ints that default to 0 when unset.
         */
        private int show_count;
        private int total_count;

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getView_mode() {
            return view_mode;
        }

        public void setView_mode(String view_mode) {
            this.view_mode = view_mode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<SociatyListBean> getSociaty_list() {
            return sociaty_list;
        }

        public void setSociaty_list(List<SociatyListBean> sociaty_list) {
            this.sociaty_list = sociaty_list;
        }

        public int getShow_count() {
            return show_count;
        }

        public void setShow_count(int show_count) {
            this.show_count = show_count;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }


        @Override
        public int getIViewItemType() {
            // The view type is recomputed from view_mode on every call rather than cached, so it
            // follows any later setView_mode. The mapping itself lives in TypeUtils.
            return TypeUtils.parseViewModelToType(getView_mode());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parcel order differs from the field declaration order: view_mode, title,
            // show_count, total_count, area_name, area_code, then sociaty_list. The constructor
            // below mirrors this order.
            dest.writeString(this.view_mode);
            dest.writeString(this.title);
            dest.writeInt(this.show_count);
            dest.writeInt(this.total_count);
            dest.writeString(this.area_name);
            dest.writeString(this.area_code);
            // writeTypedList stores only the count and each element's own writeToParcel output,
            // with no class name. The reader must therefore pass SociatyListBean.CREATOR
            // explicitly. A null list is written as -1.
            dest.writeTypedList(this.sociaty_list);
        }

        public ContentListBean() {
        }

        protected ContentListBean(Parcel in) {
            this.view_mode = in.readString();
            this.title = in.readString();
            this.show_count = in.readInt();
            this.total_count = in.readInt();
            this.area_name = in.readString();
            this.area_code = in.readString();
            // createTypedArrayList returns null when the stored count is -1. Unlike the outer
            // lists, a null sociaty_list therefore stays null after a round trip.
            this.sociaty_list = in.createTypedArrayList(SociatyListBean.CREATOR);
        }

        public static final Creator<ContentListBean> CREATOR = new Creator<ContentListBean>() {
            @Override
            public ContentListBean createFromParcel(Parcel source) {
                return new ContentListBean(source);
            }

            @Override
            public ContentListBean[] newArray(int size) {
                return new ContentListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One sociaty entry inside a section. It mixes display strings, integer ids and a nested
         * tag list.
         */
        public static class SociatyListBean implements Parcelable, Serializable {

            private String title;
            private String sociaty_name;
            private String icon;
            private String cover;
            private String follows_text;
            private String threads_text;
            /**
             * Kept as an int rather than a boolean, so it is parcelled with writeInt.
             */
            private int joined;
            private String members_text;
            private String area;
            private int master_uid;
            private String master_username;
            private String master_avatar;
            private String op;
            private int id;

            /**
             * Parcelled as a typed list, which depends on TagGameBean exposing a CREATOR.
             */
            private List<TagGameBean> content_tag_list;

            public List<TagGameBean> getContent_tag_list() {
                return content_tag_list;
            }

            public void setContent_tag_list(List<TagGameBean> content_tag_list) {
                this.content_tag_list = content_tag_list;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSociaty_name() {
                return sociaty_name;
            }

            public void setSociaty_name(String sociaty_name) {
                this.sociaty_name = sociaty_name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getFollows_text() {
                return follows_text;
            }

            public void setFollows_text(String follows_text) {
                this.follows_text = follows_text;
            }

            public String getThreads_text() {
                return threads_text;
            }

            public void setThreads_text(String threads_text) {
                this.threads_text = threads_text;
            }

            public int getJoined() {
                return joined;
            }

            public void setJoined(int joined) {
                this.joined = joined;
            }

            public String getMembers_text() {
                return members_text;
            }

            public void setMembers_text(String members_text) {
                this.members_text = members_text;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public int getMaster_uid() {
                return master_uid;
            }

            public void setMaster_uid(int master_uid) {
                this.master_uid = master_uid;
            }

            public String getMaster_username() {
                return master_username;
            }

            public void setMaster_username(String master_username) {
                this.master_username = master_username;
            }

            public String getMaster_avatar() {
                return master_avatar;
            }

            public void setMaster_avatar(String master_avatar) {
                this.master_avatar = master_avatar;
            }

            public String getOp() {
                return op;
            }

            public void setOp(String op) {
                this.op = op;
            }



            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Fifteen values are written in this order, with id first and title and the tag
                // list last. This differs from the declaration order, and the constructor must
                // keep it exactly. For example, inserting a new writeString after icon without a
                // matching read would make cover receive that new value, follows_text receive
                // cover, and so on down the list, with the trailing typed list read from the wrong
                // position.
                dest.writeInt(this.id);
                dest.writeString(this.sociaty_name);
                dest.writeString(this.icon);
                dest.writeString(this.cover);
                dest.writeString(this.follows_text);
                dest.writeString(this.threads_text);
                dest.writeInt(this.joined);
                dest.writeString(this.members_text);
                dest.writeString(this.area);
                dest.writeInt(this.master_uid);
                dest.writeString(this.master_username);
                dest.writeString(this.master_avatar);
                dest.writeString(this.op);
                dest.writeString(this.title);
                // As in ContentListBean, a null tag list is written as -1 and comes back as null.
                dest.writeTypedList(this.content_tag_list);
            }

            public SociatyListBean() {
            }

            /**
             * Mirrors writeToParcel step by step. Each readInt or readString consumes the next
             * value in sequence, so types and positions must match the writer.
             */
            protected SociatyListBean(Parcel in) {
                this.id = in.readInt();
                this.sociaty_name = in.readString();
                this.icon = in.readString();
                this.cover = in.readString();
                this.follows_text = in.readString();
                this.threads_text = in.readString();
                this.joined = in.readInt();
                this.members_text = in.readString();
                this.area = in.readString();
                this.master_uid = in.readInt();
                this.master_username = in.readString();
                this.master_avatar = in.readString();
                this.op = in.readString();
                this.title = in.readString();
                // Uses TagGameBean.CREATOR to rebuild each tag, because the typed list carries no
                // class names.
                this.content_tag_list = in.createTypedArrayList(TagGameBean.CREATOR);
            }

            /**
             * Used by createTypedArrayList in ContentListBean to rebuild each entry of
             * sociaty_list.
             */
            public static final Creator<SociatyListBean> CREATOR = new Creator<SociatyListBean>() {
                @Override
                public SociatyListBean createFromParcel(Parcel source) {
                    return new SociatyListBean(source);
                }

                @Override
                public SociatyListBean[] newArray(int size) {
                    return new SociatyListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
