/*
 * Holds the detail of one post, with its author, circle, counters, media, replies, related posts,
 * tags and a quoted item, and moves all of it through an Android Parcel. The outer class owns
 * single objects and lists of the nested static record types. Each record type parcels itself
 * through its own writeToParcel method, protected Parcel constructor and CREATOR. Flattening walks
 * the fields in a fixed order and rebuilding reads them back in exactly that order, because a
 * Parcel carries no field names. Outer lists use typed-list calls rebuilt through each element's
 * CREATOR, while lists inside ReplyListBeanX and RelatedThreadListBean use generic list calls with
 * a class loader.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.net.vellazo.world.module.post.rich.RichVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览帖子数据的参数
 */
public class CircleDetailBean implements Parcelable {

    /**
     * Fields are declared in the same order in which writeToParcel writes them and the Parcel
     * constructor reads them back. A new field is easiest to keep in step by adding it at the end
     * of the declarations and at the end of both methods. On a bean made with the no-argument
     * constructor, the int fields start at 0 and the object fields start at null.
     */
    private String view_mode;
    /**
     * This int and the other int flags and counts here are stored and parcelled as given. The code
     * never checks their range, so a negative or very large value passes through a round trip
     * unchanged.
     */
    private int collected;
    private String title;
    private int trampled;
    private int tid;
    private String content;
    private int att_type;
    private int uid;
    private String nickname;
    private String short_content;
    private int image_count;
    private int admire_count;
    private int image_view_mode;
    private int admired;
    private String avatar;
    private int reply_count;
    private int collect_count;
    private String phone_model;
    private String position;
    /**
     * Parcelled as one nested object with writeParcelable and rebuilt with VideoInfoBean's class
     * loader, so a null video_info comes back as null and a set one comes back as a new
     * VideoInfoBean with the same nine values.
     */
    private VideoInfoBean video_info;
    private String username;
    private int is_follow;
    private int circle_id;
    private String circle_name;
    private String user_title;
    private String circle_logo;
    private int followed;
    private String pub_time;
    /**
     * Written with writeTypedList and rebuilt with createTypedArrayList. A null list therefore
     * comes back as null, and a list of two tags comes back as a new ArrayList in which
     * ThreadTagInfoDto.CREATOR built each of the two elements.
     */
    private List<ThreadTagInfoDto> tag_list;

    /**
     * Each element is a ReplyListBeanX, which carries its own list of ReplyListBean children, so
     * the replies held here nest two levels deep.
     */
    private List<ReplyListBeanX> reply_list;
    /**
     * Elements are RelatedThreadListBean records. These use their own nested video, topic, reply
     * and image types rather than the outer VideoInfoBean, TopicListBeanX, ReplyListBeanX and
     * ImageListBeanX.
     */
    private List<RelatedThreadListBean> related_thread_list;
    private List<TopicListBeanX> topic_list;
    private List<AdmireUserListBean> admire_user_list;
    /**
     * Uses ImageListBeanX, the outer image type. RelatedThreadListBean keeps its images in the
     * separate ImageListBean type, which has the same eight fields.
     */
    private List<ImageListBeanX> image_list;
    private String link_mode;
    private String op;
    private String summary;
    private String url;
    private String html_templete_content;
    private String admire_count_text;
    private String circle_desc;
    /**
     * Holds RichVo elements, parcelled with writeTypedList and rebuilt with RichVo.CREATOR, so
     * RichVo must stay Parcelable and keep its own write and read orders matched.
     */
    private List<RichVo> content_list;

    /**
     * Written after content_list and before quote_info, so it is the second-to-last value in the
     * parcel.
     */
    private String curr_avatar;

    /**
     * Last value in the parcel. It is written with writeParcelable and read with QuoteInfoBean's
     * class loader, so null stays null across the round trip.
     */
    private QuoteInfoBean quote_info;

    /**
     * Returns the stored object itself rather than a copy, so a caller that changes the returned
     * quote changes this bean as well.
     */
    public QuoteInfoBean getQuote_info() {
        return quote_info;
    }

        public void setQuote_info(QuoteInfoBean quote_info) {
            this.quote_info=quote_info;
        }

    public String getCurr_avatar() {
        return curr_avatar;
    }

    public void setCurr_avatar(String curr_avatar) {
        this.curr_avatar = curr_avatar;
    }

    /**
     * Returns the same list object held in the field, so adding or removing items through it
     * changes what writeToParcel later writes.
     */
    public List<RichVo> getContent_list() {
        return content_list;
    }

    public void setContent_list(List<RichVo> content_list) {
        this.content_list = content_list;
    }

    public String getCircle_desc() {
        return circle_desc;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public String getAdmire_count_text() {
        return admire_count_text;
    }

    public void setAdmire_count_text(String admire_count_text) {
        this.admire_count_text = admire_count_text;
    }

    public String getHtml_templete_content() {
        return html_templete_content;
    }

    public void setHtml_templete_content(String html_templete_content) {
        this.html_templete_content = html_templete_content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getLink_mode() {
        return link_mode;
    }

    public void setLink_mode(String link_mode) {
        this.link_mode = link_mode;
    }

    public String getCircle_logo() {
        return circle_logo;
    }

    public void setCircle_logo(String circle_logo) {
        this.circle_logo = circle_logo;
    }

    /**
     * Plain accessor. circle_id is parcelled as an int between is_follow and circle_name, in
     * declaration order, not beside this getter's neighbours.
     */
    public int getCircle_id() {
        return circle_id;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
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

    public String getUser_title() {
        return user_title;
    }

    public void setUser_title(String user_title) {
        this.user_title = user_title;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    /**
     * Can be null on a bean built in code or rebuilt from a parcel in which the list was null, so
     * callers iterating it should check first.
     */
    public List<ThreadTagInfoDto> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<ThreadTagInfoDto> tag_list) {
        this.tag_list = tag_list;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getView_mode() {
        return view_mode;
    }

    public void setView_mode(String view_mode) {
        this.view_mode = view_mode;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTrampled() {
        return trampled;
    }

    public void setTrampled(int trampled) {
        this.trampled = trampled;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAtt_type() {
        return att_type;
    }

    public void setAtt_type(int att_type) {
        this.att_type = att_type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getShort_content() {
        return short_content;
    }

    public void setShort_content(String short_content) {
        this.short_content = short_content;
    }

    public int getImage_count() {
        return image_count;
    }

    public void setImage_count(int image_count) {
        this.image_count = image_count;
    }

    public int getAdmire_count() {
        return admire_count;
    }

    public void setAdmire_count(int admire_count) {
        this.admire_count = admire_count;
    }

    public int getImage_view_mode() {
        return image_view_mode;
    }

    public void setImage_view_mode(int image_view_mode) {
        this.image_view_mode = image_view_mode;
    }

    public int getAdmired() {
        return admired;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public VideoInfoBean getVideo_info() {
        return video_info;
    }

    public void setVideo_info(VideoInfoBean video_info) {
        this.video_info = video_info;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    /**
     * Returns the live list. After unparcelling it is the ArrayList that createTypedArrayList
     * built, or null if a null list was written.
     */
    public List<ReplyListBeanX> getReply_list() {
        return reply_list;
    }

    public void setReply_list(List<ReplyListBeanX> reply_list) {
        this.reply_list = reply_list;
    }

    /**
     * Same sharing rule as the other list getters: the returned list is the field itself, not a
     * copy.
     */
    public List<RelatedThreadListBean> getRelated_thread_list() {
        return related_thread_list;
    }

    public void setRelated_thread_list(List<RelatedThreadListBean> related_thread_list) {
        this.related_thread_list = related_thread_list;
    }

    public List<TopicListBeanX> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<TopicListBeanX> topic_list) {
        this.topic_list = topic_list;
    }

    public List<AdmireUserListBean> getAdmire_user_list() {
        return admire_user_list;
    }

    public void setAdmire_user_list(List<AdmireUserListBean> admire_user_list) {
        this.admire_user_list = admire_user_list;
    }

    public List<ImageListBeanX> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<ImageListBeanX> image_list) {
        this.image_list = image_list;
    }

    /**
     * Quoted item attached to the post, made of a type code, five strings, a width and height, and
     * two more strings. It is flattened as ten values in field order.
     */
    public static class QuoteInfoBean  implements Parcelable{

        /**
         * Written and read first, with writeInt. The code attaches no meaning to particular values
         * of this field.
         */
        private int  quote_type;

        /**
         * Declared in one statement but written and read one at a time in this order: title,
         * cover, source, author, time. They come before width and height.
         */
        private String title, cover,source,author,time;

        private int width, height;

        /**
         * Written after width and height, as the last two values of a QuoteInfoBean.
         */
        private String att_url, url;


        public int getQuote_type() {
            return quote_type;
        }

        public void setQuote_type(int quote_type) {
            this.quote_type = quote_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getAtt_url() {
            return att_url;
        }

        public void setAtt_url(String att_url) {
            this.att_url = att_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Returns 0 because none of the fields holds a file descriptor, which is the only content
         * flag Parcelable defines.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.quote_type);
            dest.writeString(this.title);
            dest.writeString(this.cover);
            dest.writeString(this.source);
            dest.writeString(this.author);
            dest.writeString(this.time);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeString(this.att_url);
            dest.writeString(this.url);
        }

        /**
         * Builds an empty quote for code that fills it through setters, with the ints at 0 and the
         * strings null.
         */
        public QuoteInfoBean() {
        }

        /**
         * Reads the ten values in exactly the order writeToParcel wrote them. If the writes of
         * width and height were swapped but not these reads, a quote written as width 640 and
         * height 480 would come back with width 480 and height 640.
         */
        protected QuoteInfoBean(Parcel in) {
            this.quote_type = in.readInt();
            this.title = in.readString();
            this.cover = in.readString();
            this.source = in.readString();
            this.author = in.readString();
            this.time = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
            this.att_url = in.readString();
            this.url = in.readString();
        }

        /**
         * Lets the outer Parcel constructor's readParcelable call rebuild a QuoteInfoBean.
         * newArray only allocates an array of the given size, with every slot null.
         */
        public static final Parcelable.Creator<QuoteInfoBean> CREATOR = new Parcelable.Creator<QuoteInfoBean>() {
            @Override
            public QuoteInfoBean createFromParcel(Parcel source) {
                return new QuoteInfoBean(source);
            }

            @Override
            public QuoteInfoBean[] newArray(int size) {
                return new QuoteInfoBean[size];
            }
        };
    }

    /**
     * One entry of admire_user_list, made of a uid and three strings, parcelled in declaration
     * order as four values.
     */
    public static class AdmireUserListBean implements Parcelable{

        private int uid;
        private String nickNme;
        private String avatar;
        private String username;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickNme() {
            return nickNme;
        }

        public void setNickNme(String nickNme) {
            this.nickNme = nickNme;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order is uid, nickNme, avatar, username. The Parcel constructor below must read them in
         * the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.uid);
            dest.writeString(this.nickNme);
            dest.writeString(this.avatar);
            dest.writeString(this.username);
        }

        public AdmireUserListBean() {
        }

        /**
         * Mirrors writeToParcel value for value. Because a Parcel stores no names, reading avatar
         * before nickNme would silently swap the two strings.
         */
        protected AdmireUserListBean(Parcel in) {
            this.uid = in.readInt();
            this.nickNme = in.readString();
            this.avatar = in.readString();
            this.username = in.readString();
        }

        public static final Parcelable.Creator<AdmireUserListBean> CREATOR = new Parcelable.Creator<AdmireUserListBean>() {
            @Override
            public AdmireUserListBean createFromParcel(Parcel source) {
                return new AdmireUserListBean(source);
            }

            @Override
            public AdmireUserListBean[] newArray(int size) {
                return new AdmireUserListBean[size];
            }
        };
    }

    /**
     * One reply in the outer reply_list, holding thirteen scalar values and a list of
     * ReplyListBean children.
     */
    public static class ReplyListBeanX implements Parcelable {

        private int admired;
        private int is_master;
        private String pub_time;
        private int pid;
        private String avatar;
        private int reply_count;
        private String content;
        private String phone_model;
        private int uid;
        private String nickname;
        private int admire_count;
        private String position;
        private String username;
        /**
         * Child replies. Unlike the outer lists, this one is parcelled with writeList and
         * readList, which record each element's class in the stream.
         */
        private List<ReplyListBean> reply_list;

        public int getAdmired() {
            return admired;
        }

        public void setAdmired(int admired) {
            this.admired = admired;
        }

        public int getIs_master() {
            return is_master;
        }

        public void setIs_master(int is_master) {
            this.is_master = is_master;
        }

        public String getPub_time() {
            return pub_time;
        }

        public void setPub_time(String pub_time) {
            this.pub_time = pub_time;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getReply_count() {
            return reply_count;
        }

        public void setReply_count(int reply_count) {
            this.reply_count = reply_count;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPhone_model() {
            return phone_model;
        }

        public void setPhone_model(String phone_model) {
            this.phone_model = phone_model;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getAdmire_count() {
            return admire_count;
        }

        public void setAdmire_count(int admire_count) {
            this.admire_count = admire_count;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public List<ReplyListBean> getReply_list() {
            return reply_list;
        }

        public void setReply_list(List<ReplyListBean> reply_list) {
            this.reply_list = reply_list;
        }


        /**
         * Used by code that fills the reply through setters. reply_list stays null until it is
         * set.
         */
        public ReplyListBeanX() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.admired);
            dest.writeInt(this.is_master);
            dest.writeString(this.pub_time);
            dest.writeInt(this.pid);
            dest.writeString(this.avatar);
            dest.writeInt(this.reply_count);
            dest.writeString(this.content);
            dest.writeString(this.phone_model);
            dest.writeInt(this.uid);
            dest.writeString(this.nickname);
            dest.writeInt(this.admire_count);
            dest.writeString(this.position);
            dest.writeString(this.username);
            // Must stay the last write, because the constructor reads the child list only after
            // username.
            dest.writeList(this.reply_list);
        }

        /**
         * Reads the thirteen scalar values back in the same order as writeToParcel, then fills a
         * freshly created list.
         */
        protected ReplyListBeanX(Parcel in) {
            this.admired = in.readInt();
            this.is_master = in.readInt();
            this.pub_time = in.readString();
            this.pid = in.readInt();
            this.avatar = in.readString();
            this.reply_count = in.readInt();
            this.content = in.readString();
            this.phone_model = in.readString();
            this.uid = in.readInt();
            this.nickname = in.readString();
            this.admire_count = in.readInt();
            this.position = in.readString();
            this.username = in.readString();
            // A new ArrayList is assigned before readList fills it, so this constructor never
            // leaves reply_list null. The outer lists, rebuilt with createTypedArrayList, can come
            // back null.
            this.reply_list = new ArrayList<ReplyListBean>();
            // The class loader of ReplyListBean is passed so that readList can load the element
            // class named in the parcel.
            in.readList(this.reply_list, ReplyListBean.class.getClassLoader());
        }

        /**
         * Used by the outer class's createTypedArrayList(ReplyListBeanX.CREATOR), which calls
         * createFromParcel once for each reply written.
         */
        public static final Parcelable.Creator<ReplyListBeanX> CREATOR = new Parcelable.Creator<ReplyListBeanX>() {
            @Override
            public ReplyListBeanX createFromParcel(Parcel source) {
                return new ReplyListBeanX(source);
            }

            @Override
            public ReplyListBeanX[] newArray(int size) {
                return new ReplyListBeanX[size];
            }
        };

        /**
         * Child reply nested inside ReplyListBeanX. It has ten values and no list of its own, so
         * the nesting stops here.
         */
        public static class ReplyListBean implements Parcelable {

            private int uid;
            private int is_master;
            private String pub_time;
            private String nickname;
            private int pid;
            private String avatar;
            private String position;
            private String content;
            private String username;
            private String phone_model;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getIs_master() {
                return is_master;
            }

            public void setIs_master(int is_master) {
                this.is_master = is_master;
            }

            public String getPub_time() {
                return pub_time;
            }

            public void setPub_time(String pub_time) {
                this.pub_time = pub_time;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPhone_model() {
                return phone_model;
            }

            public void setPhone_model(String phone_model) {
                this.phone_model = phone_model;
            }

            public ReplyListBean() {
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes uid, is_master, pub_time, nickname, pid, avatar, position, content, username,
             * phone_model. This order differs from the parent reply's order, so the two formats
             * must not be mixed.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.uid);
                dest.writeInt(this.is_master);
                dest.writeString(this.pub_time);
                dest.writeString(this.nickname);
                dest.writeInt(this.pid);
                dest.writeString(this.avatar);
                dest.writeString(this.position);
                dest.writeString(this.content);
                dest.writeString(this.username);
                dest.writeString(this.phone_model);
            }

            /**
             * Reads the same ten values in the same order as writeToParcel. Any change to one
             * method needs the matching change in the other.
             */
            protected ReplyListBean(Parcel in) {
                this.uid = in.readInt();
                this.is_master = in.readInt();
                this.pub_time = in.readString();
                this.nickname = in.readString();
                this.pid = in.readInt();
                this.avatar = in.readString();
                this.position = in.readString();
                this.content = in.readString();
                this.username = in.readString();
                this.phone_model = in.readString();
            }

            /**
             * Found through the class loader that ReplyListBeanX passes to readList, and used to
             * rebuild each child reply.
             */
            public static final Parcelable.Creator<ReplyListBean> CREATOR = new Parcelable.Creator<ReplyListBean>() {
                @Override
                public ReplyListBean createFromParcel(Parcel source) {
                    return new ReplyListBean(source);
                }

                @Override
                public ReplyListBean[] newArray(int size) {
                    return new ReplyListBean[size];
                }
            };
        }
    }

    /**
     * Topic entry for the outer topic_list, holding a name and an id, parcelled as one string then
     * one int.
     */
    public static class TopicListBeanX implements Parcelable {

        private String topic_name;
        private int topic_id;

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.topic_name);
            dest.writeInt(this.topic_id);
        }

        public TopicListBeanX() {
        }

        /**
         * Reads topic_name and then topic_id, matching writeToParcel.
         */
        protected TopicListBeanX(Parcel in) {
            this.topic_name = in.readString();
            this.topic_id = in.readInt();
        }

        public static final Parcelable.Creator<TopicListBeanX> CREATOR = new Parcelable.Creator<TopicListBeanX>() {
            @Override
            public TopicListBeanX createFromParcel(Parcel source) {
                return new TopicListBeanX(source);
            }

            @Override
            public TopicListBeanX[] newArray(int size) {
                return new TopicListBeanX[size];
            }
        };
    }

    /**
     * Related post shown with the detail. It has thirty parcelled values, including its own video,
     * topic, reply and image records.
     */
    public static class RelatedThreadListBean implements Parcelable {

        private int admired;
        private String view_mode;
        private int collected;
        private String avatar;
        private String title;
        private int trampled;
        private int reply_count;
        private int tid;
        private String content;
        private int collect_count;
        private String phone_model;
        private int att_type;
        private int uid;
        private String nickname;
        private String short_content;
        private int image_count;
        private int admire_count;
        private int image_view_mode;
        private String position;
        /**
         * Uses VideoInfoBeanX, which lacks the width and height that the outer VideoInfoBean
         * carries.
         */
        private VideoInfoBeanX video_info;
        private String username;
        /**
         * These three lists are parcelled with writeList and readList in the order topic_list,
         * reply_list, image_list.
         */
        private List<TopicListBean> topic_list;
        private List<ReplyListBeanXX> reply_list;
        private List<ImageListBean> image_list;
        private String pub_time;
        private String user_title;

        /**
         * This field and the ones below are written after the three lists, at the tail of the
         * parcel, in declaration order.
         */
        private String link_mode;
        private String admire_count_text;

        private String circle_name;
        private int circle_id;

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

        public String getAdmire_count_text() {
            return admire_count_text;
        }

        public void setAdmire_count_text(String admire_count_text) {
            this.admire_count_text = admire_count_text;
        }

        public String getLink_mode() {
            return link_mode;
        }

        public void setLink_mode(String link_mode) {
            this.link_mode = link_mode;
        }

        public String getPub_time() {
            return pub_time;
        }

        public void setPub_time(String pub_time) {
            this.pub_time = pub_time;
        }

        public String getUser_title() {
            return user_title;
        }

        public void setUser_title(String user_title) {
            this.user_title = user_title;
        }

        public int getAdmired() {
            return admired;
        }

        public void setAdmired(int admired) {
            this.admired = admired;
        }

        public String getView_mode() {
            return view_mode;
        }

        public void setView_mode(String view_mode) {
            this.view_mode = view_mode;
        }

        public int getCollected() {
            return collected;
        }

        public void setCollected(int collected) {
            this.collected = collected;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTrampled() {
            return trampled;
        }

        public void setTrampled(int trampled) {
            this.trampled = trampled;
        }

        public int getReply_count() {
            return reply_count;
        }

        public void setReply_count(int reply_count) {
            this.reply_count = reply_count;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCollect_count() {
            return collect_count;
        }

        public void setCollect_count(int collect_count) {
            this.collect_count = collect_count;
        }

        public String getPhone_model() {
            return phone_model;
        }

        public void setPhone_model(String phone_model) {
            this.phone_model = phone_model;
        }

        public int getAtt_type() {
            return att_type;
        }

        public void setAtt_type(int att_type) {
            this.att_type = att_type;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getShort_content() {
            return short_content;
        }

        public void setShort_content(String short_content) {
            this.short_content = short_content;
        }

        public int getImage_count() {
            return image_count;
        }

        public void setImage_count(int image_count) {
            this.image_count = image_count;
        }

        public int getAdmire_count() {
            return admire_count;
        }

        public void setAdmire_count(int admire_count) {
            this.admire_count = admire_count;
        }

        public int getImage_view_mode() {
            return image_view_mode;
        }

        public void setImage_view_mode(int image_view_mode) {
            this.image_view_mode = image_view_mode;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        /**
         * May be null both on a bean built in code and after unparcelling when null was written.
         */
        public VideoInfoBeanX getVideo_info() {
            return video_info;
        }

        public void setVideo_info(VideoInfoBeanX video_info) {
            this.video_info = video_info;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Returns the live list. After unparcelling it is never null, because the Parcel
         * constructor always creates it before filling it.
         */
        public List<TopicListBean> getTopic_list() {
            return topic_list;
        }

        public void setTopic_list(List<TopicListBean> topic_list) {
            this.topic_list = topic_list;
        }

        public List<ReplyListBeanXX> getReply_list() {
            return reply_list;
        }

        public void setReply_list(List<ReplyListBeanXX> reply_list) {
            this.reply_list = reply_list;
        }

        public List<ImageListBean> getImage_list() {
            return image_list;
        }

        public void setImage_list(List<ImageListBean> image_list) {
            this.image_list = image_list;
        }


        /**
         * Leaves every list and video_info null until they are set.
         */
        public RelatedThreadListBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.admired);
            dest.writeString(this.view_mode);
            dest.writeInt(this.collected);
            dest.writeString(this.avatar);
            dest.writeString(this.title);
            dest.writeInt(this.trampled);
            dest.writeInt(this.reply_count);
            dest.writeInt(this.tid);
            dest.writeString(this.content);
            dest.writeInt(this.collect_count);
            dest.writeString(this.phone_model);
            dest.writeInt(this.att_type);
            dest.writeInt(this.uid);
            dest.writeString(this.nickname);
            dest.writeString(this.short_content);
            dest.writeInt(this.image_count);
            dest.writeInt(this.admire_count);
            dest.writeInt(this.image_view_mode);
            dest.writeString(this.position);
            // Written with writeParcelable, so the reader can tell null from a real
            // VideoInfoBeanX. The flags passed in are forwarded to it.
            dest.writeParcelable(this.video_info, flags);
            dest.writeString(this.username);
            // Each writeList call records the element classes, which is why the constructor passes
            // each element type's class loader.
            dest.writeList(this.topic_list);
            dest.writeList(this.reply_list);
            dest.writeList(this.image_list);
            dest.writeString(this.pub_time);

            // user_title, link_mode, admire_count_text, circle_name and circle_id follow pub_time,
            // with circle_id last, and the constructor reads them in that same tail position.
            dest.writeString(this.user_title);
            dest.writeString(this.link_mode);
            dest.writeString(this.admire_count_text);
            dest.writeString(this.circle_name);
            dest.writeInt(this.circle_id);
        }

        /**
         * Reads the thirty values in write order. For a related post written with tid 12 and title
         * null, the title is read as the fifth value and comes back null, and the eighth value,
         * tid, comes back as 12.
         */
        protected RelatedThreadListBean(Parcel in) {
            this.admired = in.readInt();
            this.view_mode = in.readString();
            this.collected = in.readInt();
            this.avatar = in.readString();
            this.title = in.readString();
            this.trampled = in.readInt();
            this.reply_count = in.readInt();
            this.tid = in.readInt();
            this.content = in.readString();
            this.collect_count = in.readInt();
            this.phone_model = in.readString();
            this.att_type = in.readInt();
            this.uid = in.readInt();
            this.nickname = in.readString();
            this.short_content = in.readString();
            this.image_count = in.readInt();
            this.admire_count = in.readInt();
            this.image_view_mode = in.readInt();
            this.position = in.readString();
            // Rebuilt with VideoInfoBeanX's class loader, which readParcelable uses to find the
            // CREATOR of the class named in the parcel.
            this.video_info = in.readParcelable(VideoInfoBeanX.class.getClassLoader());
            this.username = in.readString();
            // Each of the three lists gets a new ArrayList before readList fills it, so none of
            // them is null after this constructor returns.
            this.topic_list = new ArrayList<TopicListBean>();
            in.readList(this.topic_list, TopicListBean.class.getClassLoader());
            this.reply_list = new ArrayList<ReplyListBeanXX>();
            in.readList(this.reply_list, ReplyListBeanXX.class.getClassLoader());
            this.image_list = new ArrayList<ImageListBean>();
            in.readList(this.image_list, ImageListBean.class.getClassLoader());
            this.pub_time = in.readString();

            this.user_title = in.readString();
            this.link_mode = in.readString();
            this.admire_count_text = in.readString();
            this.circle_name = in.readString();
            this.circle_id = in.readInt();
        }

        /**
         * Rebuilds related posts for the outer class's
         * createTypedArrayList(RelatedThreadListBean.CREATOR).
         */
        public static final Parcelable.Creator<RelatedThreadListBean> CREATOR = new Parcelable.Creator<RelatedThreadListBean>() {
            @Override
            public RelatedThreadListBean createFromParcel(Parcel source) {
                return new RelatedThreadListBean(source);
            }

            @Override
            public RelatedThreadListBean[] newArray(int size) {
                return new RelatedThreadListBean[size];
            }
        };

        /**
         * Video record used only by RelatedThreadListBean in this file. It holds seven values with
         * no width or height.
         */
        public static class VideoInfoBeanX implements Parcelable {

            private String thumb_url;
            private String video_url;
            private int att_id;
            /**
             * file_size and file_size_str are stored and parcelled separately. Nothing here
             * derives one from the other.
             */
            private String file_size_str;
            private String type;
            private int file_size;
            private String video_id;

            public String getThumb_url() {
                return thumb_url;
            }

            public void setThumb_url(String thumb_url) {
                this.thumb_url = thumb_url;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public int getAtt_id() {
                return att_id;
            }

            public void setAtt_id(int att_id) {
                this.att_id = att_id;
            }

            public String getFile_size_str() {
                return file_size_str;
            }

            public void setFile_size_str(String file_size_str) {
                this.file_size_str = file_size_str;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getFile_size() {
                return file_size;
            }

            public void setFile_size(int file_size) {
                this.file_size = file_size;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.thumb_url);
                dest.writeString(this.video_url);
                dest.writeInt(this.att_id);
                dest.writeString(this.file_size_str);
                dest.writeString(this.type);
                dest.writeInt(this.file_size);
                dest.writeString(this.video_id);
            }

            public VideoInfoBeanX() {
            }

            /**
             * Reads the seven values in the order writeToParcel wrote them.
             */
            protected VideoInfoBeanX(Parcel in) {
                this.thumb_url = in.readString();
                this.video_url = in.readString();
                this.att_id = in.readInt();
                this.file_size_str = in.readString();
                this.type = in.readString();
                this.file_size = in.readInt();
                this.video_id = in.readString();
            }

            /**
             * Reached through readParcelable in RelatedThreadListBean's Parcel constructor.
             */
            public static final Parcelable.Creator<VideoInfoBeanX> CREATOR = new Parcelable.Creator<VideoInfoBeanX>() {
                @Override
                public VideoInfoBeanX createFromParcel(Parcel source) {
                    return new VideoInfoBeanX(source);
                }

                @Override
                public VideoInfoBeanX[] newArray(int size) {
                    return new VideoInfoBeanX[size];
                }
            };
        }

        /**
         * Topic record for RelatedThreadListBean's topic_list. Its two fields match
         * TopicListBeanX, but it is a separate class, and because writeList records class names a
         * list of one type does not read back as the other.
         */
        public static class TopicListBean implements Parcelable {

            private String topic_name;
            private int topic_id;

            public String getTopic_name() {
                return topic_name;
            }

            public void setTopic_name(String topic_name) {
                this.topic_name = topic_name;
            }

            public int getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(int topic_id) {
                this.topic_id = topic_id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.topic_name);
                dest.writeInt(this.topic_id);
            }

            public TopicListBean() {
            }

            /**
             * Reads topic_name then topic_id, matching writeToParcel.
             */
            protected TopicListBean(Parcel in) {
                this.topic_name = in.readString();
                this.topic_id = in.readInt();
            }

            public static final Parcelable.Creator<TopicListBean> CREATOR = new Parcelable.Creator<TopicListBean>() {
                @Override
                public TopicListBean createFromParcel(Parcel source) {
                    return new TopicListBean(source);
                }

                @Override
                public TopicListBean[] newArray(int size) {
                    return new TopicListBean[size];
                }
            };
        }

        /**
         * Reply record for RelatedThreadListBean's reply_list, made of six values: uid, nickname,
         * pid, avatar, content, username.
         */
        public static class ReplyListBeanXX implements Parcelable {

            private int uid;
            private String nickname;
            private int pid;
            private String avatar;
            private String content;
            private String username;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.uid);
                dest.writeString(this.nickname);
                dest.writeInt(this.pid);
                dest.writeString(this.avatar);
                dest.writeString(this.content);
                dest.writeString(this.username);
            }

            public ReplyListBeanXX() {
            }

            /**
             * Mirrors writeToParcel. For a reply written with pid 3, the third value read is 3 and
             * lands in pid.
             */
            protected ReplyListBeanXX(Parcel in) {
                this.uid = in.readInt();
                this.nickname = in.readString();
                this.pid = in.readInt();
                this.avatar = in.readString();
                this.content = in.readString();
                this.username = in.readString();
            }

            public static final Parcelable.Creator<ReplyListBeanXX> CREATOR = new Parcelable.Creator<ReplyListBeanXX>() {
                @Override
                public ReplyListBeanXX createFromParcel(Parcel source) {
                    return new ReplyListBeanXX(source);
                }

                @Override
                public ReplyListBeanXX[] newArray(int size) {
                    return new ReplyListBeanXX[size];
                }
            };
        }

        /**
         * Image record for RelatedThreadListBean's image_list. It has the same eight fields and
         * parcel order as ImageListBeanX but is a separate class.
         */
        public static class ImageListBean implements Parcelable {

            private String thumb_url;
            private String image_url;
            private int att_id;
            private int width;
            private String file_size_str;
            private String type;
            private int file_size;
            private int height;

            public String getThumb_url() {
                return thumb_url;
            }

            public void setThumb_url(String thumb_url) {
                this.thumb_url = thumb_url;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public int getAtt_id() {
                return att_id;
            }

            public void setAtt_id(int att_id) {
                this.att_id = att_id;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public String getFile_size_str() {
                return file_size_str;
            }

            public void setFile_size_str(String file_size_str) {
                this.file_size_str = file_size_str;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getFile_size() {
                return file_size;
            }

            public void setFile_size(int file_size) {
                this.file_size = file_size;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.thumb_url);
                dest.writeString(this.image_url);
                dest.writeInt(this.att_id);
                dest.writeInt(this.width);
                dest.writeString(this.file_size_str);
                dest.writeString(this.type);
                dest.writeInt(this.file_size);
                dest.writeInt(this.height);
            }

            public ImageListBean() {
            }

            /**
             * Reads the eight values back in write order, so the eighth int read is height.
             */
            protected ImageListBean(Parcel in) {
                this.thumb_url = in.readString();
                this.image_url = in.readString();
                this.att_id = in.readInt();
                this.width = in.readInt();
                this.file_size_str = in.readString();
                this.type = in.readString();
                this.file_size = in.readInt();
                this.height = in.readInt();
            }

            public static final Parcelable.Creator<ImageListBean> CREATOR = new Parcelable.Creator<ImageListBean>() {
                @Override
                public ImageListBean createFromParcel(Parcel source) {
                    return new ImageListBean(source);
                }

                @Override
                public ImageListBean[] newArray(int size) {
                    return new ImageListBean[size];
                }
            };
        }
    }

    /**
     * Image record for the outer image_list, parcelled through writeTypedList and rebuilt by this
     * class's CREATOR.
     */
    public static class ImageListBeanX implements Parcelable {

        private String thumb_url;
        private String image_url;
        private int att_id;
        private int width;
        private String file_size_str;
        private String type;
        private int file_size;
        private int height;

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public int getAtt_id() {
            return att_id;
        }

        public void setAtt_id(int att_id) {
            this.att_id = att_id;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getFile_size_str() {
            return file_size_str;
        }

        public void setFile_size_str(String file_size_str) {
            this.file_size_str = file_size_str;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getFile_size() {
            return file_size;
        }

        public void setFile_size(int file_size) {
            this.file_size = file_size;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.thumb_url);
            dest.writeString(this.image_url);
            dest.writeInt(this.att_id);
            dest.writeInt(this.width);
            dest.writeString(this.file_size_str);
            dest.writeString(this.type);
            dest.writeInt(this.file_size);
            dest.writeInt(this.height);
        }

        public ImageListBeanX() {
        }

        /**
         * Reads the values in write order. For an image written with width 800 and height 600, the
         * fourth value read gives width 800 and the last gives height 600.
         */
        protected ImageListBeanX(Parcel in) {
            this.thumb_url = in.readString();
            this.image_url = in.readString();
            this.att_id = in.readInt();
            this.width = in.readInt();
            this.file_size_str = in.readString();
            this.type = in.readString();
            this.file_size = in.readInt();
            this.height = in.readInt();
        }

        /**
         * Called once per element by createTypedArrayList in the outer Parcel constructor.
         */
        public static final Parcelable.Creator<ImageListBeanX> CREATOR = new Parcelable.Creator<ImageListBeanX>() {
            @Override
            public ImageListBeanX createFromParcel(Parcel source) {
                return new ImageListBeanX(source);
            }

            @Override
            public ImageListBeanX[] newArray(int size) {
                return new ImageListBeanX[size];
            }
        };
    }

    /**
     * Video record for the outer video_info. It holds the same seven values as VideoInfoBeanX plus
     * width and height at the end, nine in all.
     */
    public static class VideoInfoBean implements Parcelable {

        private String thumb_url;
        private String video_url;
        private int att_id;
        private String file_size_str;
        private String type;
        private int file_size;
        private String video_id;
        private int width;
        private int height;

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public int getAtt_id() {
            return att_id;
        }

        public void setAtt_id(int att_id) {
            this.att_id = att_id;
        }

        public String getFile_size_str() {
            return file_size_str;
        }

        public void setFile_size_str(String file_size_str) {
            this.file_size_str = file_size_str;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getFile_size() {
            return file_size;
        }

        public void setFile_size(int file_size) {
            this.file_size = file_size;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.thumb_url);
            dest.writeString(this.video_url);
            dest.writeInt(this.att_id);
            dest.writeString(this.file_size_str);
            dest.writeString(this.type);
            dest.writeInt(this.file_size);
            dest.writeString(this.video_id);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        public VideoInfoBean() {
        }

        /**
         * Reads the nine values back in write order, so width and height are the last two ints
         * read.
         */
        protected VideoInfoBean(Parcel in) {
            this.thumb_url = in.readString();
            this.video_url = in.readString();
            this.att_id = in.readInt();
            this.file_size_str = in.readString();
            this.type = in.readString();
            this.file_size = in.readInt();
            this.video_id = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
        }

        /**
         * Reached through readParcelable in the outer Parcel constructor, with VideoInfoBean's
         * class loader.
         */
        public static final Parcelable.Creator<VideoInfoBean> CREATOR = new Parcelable.Creator<VideoInfoBean>() {
            @Override
            public VideoInfoBean createFromParcel(Parcel source) {
                return new VideoInfoBean(source);
            }

            @Override
            public VideoInfoBean[] newArray(int size) {
                return new VideoInfoBean[size];
            }
        };
    }

    /**
     * Tag entry for the outer tag_list, parcelled as four strings: tag_name, color, border_color,
     * bg_color.
     */
    public static class ThreadTagInfoDto implements Parcelable {

        /**
         * The strings start as empty strings only on a tag made with the no-argument constructor.
         * Setters and the Parcel constructor can still leave them null.
         */
        private String tag_name = "";
        private String color = "";
        private String border_color = "";
        private String bg_color = "";

        public ThreadTagInfoDto() {
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBorder_color() {
            return border_color;
        }

        public void setBorder_color(String border_color) {
            this.border_color = border_color;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tag_name);
            dest.writeString(this.color);
            dest.writeString(this.border_color);
            dest.writeString(this.bg_color);
        }

        /**
         * Replaces the empty-string defaults with whatever readString returns, which is null when
         * null was written.
         */
        protected ThreadTagInfoDto(Parcel in) {
            this.tag_name = in.readString();
            this.color = in.readString();
            this.border_color = in.readString();
            this.bg_color = in.readString();
        }

        /**
         * Called by createTypedArrayList once per tag written in the outer parcel.
         */
        public static final Parcelable.Creator<ThreadTagInfoDto> CREATOR = new Parcelable.Creator<ThreadTagInfoDto>() {
            @Override
            public ThreadTagInfoDto createFromParcel(Parcel source) {
                return new ThreadTagInfoDto(source);
            }

            @Override
            public ThreadTagInfoDto[] newArray(int size) {
                return new ThreadTagInfoDto[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.view_mode);
        dest.writeInt(this.collected);
        dest.writeString(this.title);
        dest.writeInt(this.trampled);
        dest.writeInt(this.tid);
        dest.writeString(this.content);
        dest.writeInt(this.att_type);
        dest.writeInt(this.uid);
        dest.writeString(this.nickname);
        dest.writeString(this.short_content);
        dest.writeInt(this.image_count);
        dest.writeInt(this.admire_count);
        dest.writeInt(this.image_view_mode);
        dest.writeInt(this.admired);
        dest.writeString(this.avatar);
        dest.writeInt(this.reply_count);
        dest.writeInt(this.collect_count);
        dest.writeString(this.phone_model);
        dest.writeString(this.position);
        // flags is forwarded only to the two writeParcelable calls for video_info and quote_info.
        // The typed-list writes do not receive it.
        dest.writeParcelable(this.video_info, flags);
        dest.writeString(this.username);
        dest.writeInt(this.is_follow);
        dest.writeInt(this.circle_id);
        dest.writeString(this.circle_name);
        dest.writeString(this.user_title);
        dest.writeString(this.circle_logo);
        dest.writeInt(this.followed);
        dest.writeString(this.pub_time);
        // Typed lists write each list's size and then each element's own values, with no class
        // names. The reader must therefore use the matching element CREATOR, and this write order
        // must match the createTypedArrayList order in the constructor.
        dest.writeTypedList(this.tag_list);
        dest.writeTypedList(this.reply_list);
        dest.writeTypedList(this.related_thread_list);
        dest.writeTypedList(this.topic_list);
        dest.writeTypedList(this.admire_user_list);
        dest.writeTypedList(this.image_list);
        dest.writeString(this.link_mode);
        dest.writeString(this.op);
        dest.writeString(this.summary);
        dest.writeString(this.url);
        dest.writeString(this.html_templete_content);
        dest.writeString(this.admire_count_text);
        dest.writeString(this.circle_desc);
        // RichVo elements are written the same way as the bean lists above, so RichVo.CREATOR has
        // to read what RichVo.writeToParcel writes.
        dest.writeTypedList(this.content_list);
        dest.writeString(this.curr_avatar);
        // Last write, matching the last read in the constructor.
        dest.writeParcelable(this.quote_info, flags);
    }

    /**
     * Used when a caller fills the bean through setters. Every field stays 0 or null until set.
     */
    public CircleDetailBean() {
    }

    /**
     * Rebuilds the bean by reading the forty-four values in the order writeToParcel wrote them.
     * Any added field must be read at the same position at which it is written.
     */
    protected CircleDetailBean(Parcel in) {
        this.view_mode = in.readString();
        this.collected = in.readInt();
        this.title = in.readString();
        this.trampled = in.readInt();
        this.tid = in.readInt();
        this.content = in.readString();
        this.att_type = in.readInt();
        this.uid = in.readInt();
        this.nickname = in.readString();
        this.short_content = in.readString();
        this.image_count = in.readInt();
        this.admire_count = in.readInt();
        this.image_view_mode = in.readInt();
        this.admired = in.readInt();
        this.avatar = in.readString();
        this.reply_count = in.readInt();
        this.collect_count = in.readInt();
        this.phone_model = in.readString();
        this.position = in.readString();
        // readParcelable returns null when null was written, otherwise a VideoInfoBean rebuilt
        // through its CREATOR.
        this.video_info = in.readParcelable(VideoInfoBean.class.getClassLoader());
        this.username = in.readString();
        this.is_follow = in.readInt();
        this.circle_id = in.readInt();
        this.circle_name = in.readString();
        this.user_title = in.readString();
        this.circle_logo = in.readString();
        this.followed = in.readInt();
        this.pub_time = in.readString();
        // createTypedArrayList returns null for a list written as null, so these six list fields
        // and content_list can be null after unparcelling. ReplyListBeanX and
        // RelatedThreadListBean never leave their own lists null.
        this.tag_list = in.createTypedArrayList(ThreadTagInfoDto.CREATOR);
        this.reply_list = in.createTypedArrayList(ReplyListBeanX.CREATOR);
        this.related_thread_list = in.createTypedArrayList(RelatedThreadListBean.CREATOR);
        this.topic_list = in.createTypedArrayList(TopicListBeanX.CREATOR);
        this.admire_user_list = in.createTypedArrayList(AdmireUserListBean.CREATOR);
        this.image_list = in.createTypedArrayList(ImageListBeanX.CREATOR);
        this.link_mode = in.readString();
        this.op = in.readString();
        this.summary = in.readString();
        this.url = in.readString();
        this.html_templete_content = in.readString();
        this.admire_count_text = in.readString();
        this.circle_desc = in.readString();
        // Uses RichVo.CREATOR to rebuild each element of content_list.
        this.content_list = in.createTypedArrayList(RichVo.CREATOR);
        this.curr_avatar = in.readString();
        // Read last with QuoteInfoBean's class loader, which readParcelable uses to find
        // QuoteInfoBean.CREATOR.
        this.quote_info = in.readParcelable(QuoteInfoBean.class.getClassLoader());
    }

    /**
     * Creator is written without the Parcelable prefix because implementing Parcelable brings its
     * nested Creator interface into scope. It is the same type the nested classes name as
     * Parcelable.Creator.
     */
    public static final Creator<CircleDetailBean> CREATOR = new Creator<CircleDetailBean>() {
        @Override
        public CircleDetailBean createFromParcel(Parcel source) {
            return new CircleDetailBean(source);
        }

        @Override
        public CircleDetailBean[] newArray(int size) {
            return new CircleDetailBean[size];
        }
    };
}
