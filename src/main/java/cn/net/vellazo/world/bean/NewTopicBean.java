/*
 * Defines a Parcelable tree for a topic: scalar topic fields on NewTopicBean, a top_list of
 * TopListBean blocks, and a content_list of ContentListBeanX sections. Each TopListBean in turn
 * carries four nested lists of small Parcelable beans, and each ContentListBeanX carries PostBean
 * items. Each class writes its fields in writeToParcel and reads them back in its protected Parcel
 * constructor, which its static CREATOR calls. Nested lists are written by recursion through each
 * element's own writeToParcel. For every class, the write order and the read order must match
 * field for field, because a Parcel holds values by position only.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewTopicBean implements Parcelable {
    /**
     * Android locates this static field by the exact name CREATOR when it rebuilds the object from
     * a Parcel, and it is also passed to createTypedArrayList by any parent that holds a list of
     * this type. createFromParcel hands the Parcel to the protected constructor. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<NewTopicBean> CREATOR = new Creator<NewTopicBean>() {
        @Override
        public NewTopicBean createFromParcel(Parcel source) {
            return new NewTopicBean(source);
        }

        @Override
        public NewTopicBean[] newArray(int size) {
            return new NewTopicBean[size];
        }
    };

    /**
     * Every field has a plain getter and setter with no checks, so any int and any String,
     * including null, can be stored. A new instance starts with 0 for ints and null for Strings
     * and lists.
     */
    private int topic_id;
    private String topic_name;
    private String short_review;
    private String category_name;
    private String bg_color;
    private String topic_logo;
    private int content_view_type;
    private int show_replies;
    private int show_related_threads;
    private int followed;
    private int views;
    private int replies;
    private String description;
    private int tid;
    private String original_link;
    private String pub_time;
    private int allow_op;
    private int permit_posting;
    private int permit_reply;
    private int allow_choice_circle;
    /**
     * May be null. writeTypedList writes -1 for a null list, and createTypedArrayList turns that
     * back into null, so null survives the round trip. An empty list comes back as an empty
     * ArrayList.
     */
    private List<TopListBean> top_list;
    /**
     * Holds ContentListBeanX sections, a different type from the ContentListBean items that
     * TopListBean keeps under the same field name.
     */
    private List<ContentListBeanX> content_list;

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getShort_review() {
        return short_review;
    }

    public void setShort_review(String short_review) {
        this.short_review = short_review;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getTopic_logo() {
        return topic_logo;
    }

    public void setTopic_logo(String topic_logo) {
        this.topic_logo = topic_logo;
    }

    public int getContent_view_type() {
        return content_view_type;
    }

    public void setContent_view_type(int content_view_type) {
        this.content_view_type = content_view_type;
    }

    public int getShow_replies() {
        return show_replies;
    }

    public void setShow_replies(int show_replies) {
        this.show_replies = show_replies;
    }

    public int getShow_related_threads() {
        return show_related_threads;
    }

    public void setShow_related_threads(int show_related_threads) {
        this.show_related_threads = show_related_threads;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getOriginal_link() {
        return original_link;
    }

    public void setOriginal_link(String original_link) {
        this.original_link = original_link;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public int getAllow_op() {
        return allow_op;
    }

    public void setAllow_op(int allow_op) {
        this.allow_op = allow_op;
    }

    public int getPermit_posting() {
        return permit_posting;
    }

    public void setPermit_posting(int permit_posting) {
        this.permit_posting = permit_posting;
    }

    public int getPermit_reply() {
        return permit_reply;
    }

    public void setPermit_reply(int permit_reply) {
        this.permit_reply = permit_reply;
    }

    public int getAllow_choice_circle() {
        return allow_choice_circle;
    }

    public void setAllow_choice_circle(int allow_choice_circle) {
        this.allow_choice_circle = allow_choice_circle;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that edits it changes this
     * bean's state directly.
     */
    public List<TopListBean> getTop_list() {
        return top_list;
    }

    public void setTop_list(List<TopListBean> top_list) {
        this.top_list = top_list;
    }

    public List<ContentListBeanX> getContent_list() {
        return content_list;
    }

    public void setContent_list(List<ContentListBeanX> content_list) {
        this.content_list = content_list;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special-object flag is needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 20 scalar values and then the two lists, in exactly the sequence the Parcel
        // constructor reads them. Nothing in a Parcel marks which field a value belongs to. If,
        // for example, the writeInt for tid were moved above description, the reader would read an
        // int where it expects a String, and every field after that point would be shifted.
        dest.writeInt(this.topic_id);
        dest.writeString(this.topic_name);
        dest.writeString(this.short_review);
        dest.writeString(this.category_name);
        dest.writeString(this.bg_color);
        dest.writeString(this.topic_logo);
        dest.writeInt(this.content_view_type);
        dest.writeInt(this.show_replies);
        dest.writeInt(this.show_related_threads);
        dest.writeInt(this.followed);
        dest.writeInt(this.views);
        dest.writeInt(this.replies);
        dest.writeString(this.description);
        dest.writeInt(this.tid);
        dest.writeString(this.original_link);
        dest.writeString(this.pub_time);
        dest.writeInt(this.allow_op);
        dest.writeInt(this.permit_posting);
        dest.writeInt(this.permit_reply);
        dest.writeInt(this.allow_choice_circle);
        // For each list, writeTypedList stores the element count and then calls each element's own
        // writeToParcel. A TopListBean therefore writes its four inner lists here, nested inside
        // this Parcel.
        dest.writeTypedList(this.top_list);
        dest.writeTypedList(this.content_list);
    }

    /**
     * Creates an empty bean to be filled through the setters. The Parcel path uses the protected
     * constructor instead.
     */
    public NewTopicBean() {
    }

    /**
     * Reached through CREATOR or from a subclass. It reads in the same order as writeToParcel, so
     * a field added to one of the two methods must be added at the same position in the other.
     */
    protected NewTopicBean(Parcel in) {
        this.topic_id = in.readInt();
        this.topic_name = in.readString();
        this.short_review = in.readString();
        this.category_name = in.readString();
        this.bg_color = in.readString();
        this.topic_logo = in.readString();
        this.content_view_type = in.readInt();
        this.show_replies = in.readInt();
        this.show_related_threads = in.readInt();
        this.followed = in.readInt();
        this.views = in.readInt();
        this.replies = in.readInt();
        this.description = in.readString();
        this.tid = in.readInt();
        this.original_link = in.readString();
        this.pub_time = in.readString();
        this.allow_op = in.readInt();
        this.permit_posting = in.readInt();
        this.permit_reply = in.readInt();
        this.allow_choice_circle = in.readInt();
        // createTypedArrayList reads the count written by writeTypedList and builds each element
        // through the given CREATOR. The CREATOR must belong to the same element type that was
        // written, or the nested fields are misread.
        this.top_list = in.createTypedArrayList(TopListBean.CREATOR);
        this.content_list = in.createTypedArrayList(ContentListBeanX.CREATOR);
    }

    /**
     * One block of the top_list. It holds nine scalar fields followed by four independent lists:
     * banners, items, contents and topics. All four lists are always written and read, even when
     * some of them are null or empty.
     */
    public static class TopListBean implements Parcelable {

        private String view_mode;
        private String title;
        private int vote_id;
        private int vote_status;
        private int is_more;
        private String vote_name;
        private int max_opt_count;
        private int count;
        private int data_id;
        /**
         * Each of these four lists is parcelled separately. In writeToParcel and in the
         * constructor they follow the order banner, item, content, topic, which differs from the
         * order of their getters.
         */
        private List<BannerListBean> banner_list;
        private List<ItemListBean> item_list;
        private List<ContentListBean> content_list;
        private List<TopicListBean> topic_list;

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

        public int getVote_id() {
            return vote_id;
        }

        public void setVote_id(int vote_id) {
            this.vote_id = vote_id;
        }

        public int getVote_status() {
            return vote_status;
        }

        public void setVote_status(int vote_status) {
            this.vote_status = vote_status;
        }

        public int getIs_more() {
            return is_more;
        }

        public void setIs_more(int is_more) {
            this.is_more = is_more;
        }

        public String getVote_name() {
            return vote_name;
        }

        public void setVote_name(String vote_name) {
            this.vote_name = vote_name;
        }

        public int getMax_opt_count() {
            return max_opt_count;
        }

        public void setMax_opt_count(int max_opt_count) {
            this.max_opt_count = max_opt_count;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getData_id() {
            return data_id;
        }

        public void setData_id(int data_id) {
            this.data_id = data_id;
        }

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(List<BannerListBean> banner_list) {
            this.banner_list = banner_list;
        }

        public List<ItemListBean> getItem_list() {
            return item_list;
        }

        public void setItem_list(List<ItemListBean> item_list) {
            this.item_list = item_list;
        }

        public List<ContentListBean> getContent_list() {
            return content_list;
        }

        public void setContent_list(List<ContentListBean> content_list) {
            this.content_list = content_list;
        }

        public List<TopicListBean> getTopic_list() {
            return topic_list;
        }

        public void setTopic_list(List<TopicListBean> topic_list) {
            this.topic_list = topic_list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The nine scalar values come first, mixing writeString and writeInt, and the four lists
         * come after them. The constructor below repeats this exact sequence of types.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.view_mode);
            dest.writeString(this.title);
            dest.writeInt(this.vote_id);
            dest.writeInt(this.vote_status);
            dest.writeInt(this.is_more);
            dest.writeString(this.vote_name);
            dest.writeInt(this.max_opt_count);
            dest.writeInt(this.count);
            dest.writeInt(this.data_id);
            // A null list here costs one -1 count in the Parcel. A list with three elements writes
            // its count and then the three nested bodies in turn.
            dest.writeTypedList(this.banner_list);
            dest.writeTypedList(this.item_list);
            dest.writeTypedList(this.content_list);
            dest.writeTypedList(this.topic_list);
        }

        public TopListBean() {
        }

        /**
         * Reads the scalars and then the lists in the order they were written. The Creator passed
         * for each list must match the element class written at that position.
         */
        protected TopListBean(Parcel in) {
            this.view_mode = in.readString();
            this.title = in.readString();
            this.vote_id = in.readInt();
            this.vote_status = in.readInt();
            this.is_more = in.readInt();
            this.vote_name = in.readString();
            this.max_opt_count = in.readInt();
            this.count = in.readInt();
            this.data_id = in.readInt();
            this.banner_list = in.createTypedArrayList(BannerListBean.CREATOR);
            this.item_list = in.createTypedArrayList(ItemListBean.CREATOR);
            this.content_list = in.createTypedArrayList(ContentListBean.CREATOR);
            this.topic_list = in.createTypedArrayList(TopicListBean.CREATOR);
        }

        /**
         * Declared after the constructor, which does no harm: Parcel rebuilding only uses this
         * static field once class loading has completed.
         */
        public static final Creator<TopListBean> CREATOR = new Creator<TopListBean>() {
            @Override
            public TopListBean createFromParcel(Parcel source) {
                return new TopListBean(source);
            }

            @Override
            public TopListBean[] newArray(int size) {
                return new TopListBean[size];
            }
        };

        /**
         * A banner entry inside TopListBean. Its parcel order is id, title, cover, video_url,
         * att_type, url, mixing ints and Strings, and the constructor must keep that same mix in
         * the same order.
         */
        public static class BannerListBean implements Parcelable {

            private int id;
            private String title;
            private String cover;
            private String video_url;
            private int att_type;
            private String url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public int getAtt_type() {
                return att_type;
            }

            public void setAtt_type(int att_type) {
                this.att_type = att_type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the two ints and the four Strings in declaration order. The constructor reads
             * them back in that same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.title);
                dest.writeString(this.cover);
                dest.writeString(this.video_url);
                dest.writeInt(this.att_type);
                dest.writeString(this.url);
            }

            public BannerListBean() {
            }

            protected BannerListBean(Parcel in) {
                this.id = in.readInt();
                this.title = in.readString();
                this.cover = in.readString();
                this.video_url = in.readString();
                this.att_type = in.readInt();
                this.url = in.readString();
            }

            public static final Creator<BannerListBean> CREATOR = new Creator<BannerListBean>() {
                @Override
                public BannerListBean createFromParcel(Parcel source) {
                    return new BannerListBean(source);
                }

                @Override
                public BannerListBean[] newArray(int size) {
                    return new BannerListBean[size];
                }
            };
        }

        /**
         * An item entry inside TopListBean. votes and checked are ints, while percent and
         * percent_str are both kept as Strings, and nothing in this class parses or checks them.
         */
        public static class ItemListBean implements Parcelable {

            private int item_id;
            private String title;
            private int votes;
            private String percent_str;
            private String percent;
            private String color;
            private int checked;

            public int getItem_id() {
                return item_id;
            }

            public void setItem_id(int item_id) {
                this.item_id = item_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getVotes() {
                return votes;
            }

            public void setVotes(int votes) {
                this.votes = votes;
            }

            public String getPercent_str() {
                return percent_str;
            }

            public void setPercent_str(String percent_str) {
                this.percent_str = percent_str;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public int getChecked() {
                return checked;
            }

            public void setChecked(int checked) {
                this.checked = checked;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcel order is item_id, title, votes, percent_str, percent, color, checked. The two
             * percent Strings sit next to each other, so swapping them in only one of the two
             * methods would go unnoticed at runtime and just exchange their values.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.item_id);
                dest.writeString(this.title);
                dest.writeInt(this.votes);
                dest.writeString(this.percent_str);
                dest.writeString(this.percent);
                dest.writeString(this.color);
                dest.writeInt(this.checked);
            }

            public ItemListBean() {
            }

            protected ItemListBean(Parcel in) {
                this.item_id = in.readInt();
                this.title = in.readString();
                this.votes = in.readInt();
                this.percent_str = in.readString();
                this.percent = in.readString();
                this.color = in.readString();
                this.checked = in.readInt();
            }

            public static final Creator<ItemListBean> CREATOR = new Creator<ItemListBean>() {
                @Override
                public ItemListBean createFromParcel(Parcel source) {
                    return new ItemListBean(source);
                }

                @Override
                public ItemListBean[] newArray(int size) {
                    return new ItemListBean[size];
                }
            };
        }

        /**
         * A content entry made of three Strings. It is unrelated to ContentListBeanX despite the
         * similar name.
         */
        public static class ContentListBean implements Parcelable {

            private String title;
            private String cover;
            private String url;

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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the three Strings in field order. A null String is written as a null marker
             * and comes back as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
                dest.writeString(this.cover);
                dest.writeString(this.url);
            }

            public ContentListBean() {
            }

            protected ContentListBean(Parcel in) {
                this.title = in.readString();
                this.cover = in.readString();
                this.url = in.readString();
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
        }

        /**
         * A topic entry inside TopListBean. These fields belong to this entry alone, not to the
         * enclosing NewTopicBean's own topic fields.
         */
        public static class TopicListBean implements Parcelable {

            private int topic_id;
            private String topic_name;
            private String topic_logo;
            private String topic_desc;

            public int getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(int topic_id) {
                this.topic_id = topic_id;
            }

            public String getTopic_name() {
                return topic_name;
            }

            public void setTopic_name(String topic_name) {
                this.topic_name = topic_name;
            }

            public String getTopic_logo() {
                return topic_logo;
            }

            public void setTopic_logo(String topic_logo) {
                this.topic_logo = topic_logo;
            }

            public String getTopic_desc() {
                return topic_desc;
            }

            public void setTopic_desc(String topic_desc) {
                this.topic_desc = topic_desc;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the one int and then the three Strings, matching the reads in the constructor
             * below.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.topic_id);
                dest.writeString(this.topic_name);
                dest.writeString(this.topic_logo);
                dest.writeString(this.topic_desc);
            }

            public TopicListBean() {
            }

            protected TopicListBean(Parcel in) {
                this.topic_id = in.readInt();
                this.topic_name = in.readString();
                this.topic_logo = in.readString();
                this.topic_desc = in.readString();
            }

            public static final Creator<TopicListBean> CREATOR = new Creator<TopicListBean>() {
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
    }

    /**
     * One section of NewTopicBean's content_list. It holds three Strings, a list of PostBean items
     * and a single PostBean item.
     */
    public static class ContentListBeanX implements Parcelable {

        private String title;
        private String view_mode;
        private String thread_view_mode;
        private List<PostBean> thread_list;
        private PostBean thread;

        /**
         * The getters and setters follow a different order from both the field declarations and
         * the parcel order, and that order has no effect on parcelling.
         */
        public List<PostBean> getThread_list() {
            return thread_list;
        }

        public void setThread_list(List<PostBean> thread_list) {
            this.thread_list = thread_list;
        }

        public PostBean getThread() {
            return thread;
        }

        public void setThread(PostBean thread) {
            this.thread = thread;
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

        public String getThread_view_mode() {
            return thread_view_mode;
        }

        public void setThread_view_mode(String thread_view_mode) {
            this.thread_view_mode = thread_view_mode;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel order here is view_mode before title, which is the reverse of their declaration
         * order. The constructor reads them in this parcel order, so the two must change together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.view_mode);
            dest.writeString(this.title);
            dest.writeString(this.thread_view_mode);
            // thread_list goes through the typed-list path, which stores no class names. It is
            // read back through PostBean.CREATOR.
            dest.writeTypedList(this.thread_list);
            // writeParcelable first writes the object's class name and then its content, or a null
            // marker when thread is null. That is why the read side needs a class loader rather
            // than a Creator.
            dest.writeParcelable(this.thread, flags);
        }

        public ContentListBeanX() {
        }

        /**
         * Mirrors writeToParcel. The typed list is read through PostBean.CREATOR. The single
         * thread is read through readParcelable with PostBean's class loader, which resolves the
         * stored class name and returns null when null was written.
         */
        protected ContentListBeanX(Parcel in) {
            this.view_mode = in.readString();
            this.title = in.readString();
            this.thread_view_mode = in.readString();
            this.thread_list = in.createTypedArrayList(PostBean.CREATOR);
            this.thread = in.readParcelable(PostBean.class.getClassLoader());
        }

        /**
         * Used by NewTopicBean when it rebuilds content_list through createTypedArrayList.
         */
        public static final Creator<ContentListBeanX> CREATOR = new Creator<ContentListBeanX>() {
            @Override
            public ContentListBeanX createFromParcel(Parcel source) {
                return new ContentListBeanX(source);
            }

            @Override
            public ContentListBeanX[] newArray(int size) {
                return new ContentListBeanX[size];
            }
        };
    }
}
