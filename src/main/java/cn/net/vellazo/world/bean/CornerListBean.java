/*
 * Android Parcelable model of a list entry that holds circle and label data plus one nested
 * thread, and the thread in turn nests video, image, reply and topic entries. Each class writes
 * its fields to a Parcel in a fixed order and reads them back in the same order through its
 * protected Parcel constructor, which its static CREATOR calls. The outer writeToParcel hands the
 * thread to writeParcelable, and ThreadListBean writes its video with writeParcelable and its
 * three lists with writeList. Setters fill objects without checks, and getters return the stored
 * references themselves.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer entry whose parcel layout is circleName, id, labelId, labelName, threadSum, thread,
 * circleId; writeToParcel and the Parcel constructor must both keep this order.
 */
public class CornerListBean implements Parcelable {

    private String circleName;
    private String id;
    private int labelId;
    private String labelName;
    private int threadSum;
    /**
     * May be null; writeParcelable then writes a null marker, and readParcelable returns null
     * again on the reading side.
     */
    private ThreadListBean thread;
    /**
     * Declared last and also parceled last, after thread. A new field has to go into both
     * writeToParcel and the Parcel constructor at the same position.
     */
    private int circleId;

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getThreadSum() {
        return threadSum;
    }

    public void setThreadSum(int threadSum) {
        this.threadSum = threadSum;
    }

    /**
     * Returns the instance held by this entry, so changes made through it show up here and in any
     * later parceling.
     */
    public ThreadListBean getThread() {
        return thread;
    }

    public void setThread(ThreadListBean thread) {
        this.thread = thread;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.circleName);
        dest.writeString(this.id);
        dest.writeInt(this.labelId);
        dest.writeString(this.labelName);
        dest.writeInt(this.threadSum);
        // flags are passed on so the thread is written in the same write context. writeParcelable
        // also stores the class name, which the reader uses to find ThreadListBean's CREATOR.
        dest.writeParcelable(this.thread, flags);
        dest.writeInt(this.circleId);
    }

    /**
     * Used when building an entry with setters; unset ints stay 0, and unset strings and thread
     * stay null.
     */
    public CornerListBean() {
    }

    /**
     * Rebuilds an entry from a parcel that writeToParcel produced, reading the same seven values
     * in the same order. It is protected, so code outside the package and subclasses reaches it
     * through CREATOR.
     */
    protected CornerListBean(Parcel in) {
        this.circleName = in.readString();
        this.id = in.readString();
        this.labelId = in.readInt();
        this.labelName = in.readString();
        this.threadSum = in.readInt();
        // The ThreadListBean class loader lets readParcelable resolve the class name that
        // writeParcelable stored.
        this.thread = in.readParcelable(ThreadListBean.class.getClassLoader());
        this.circleId = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, for example
     * from an Intent extra or a Bundle; renaming it breaks reading.
     */
    public static final Parcelable.Creator<CornerListBean> CREATOR = new Parcelable.Creator<CornerListBean>() {
        @Override
        public CornerListBean createFromParcel(Parcel source) {
            return new CornerListBean(source);
        }

        @Override
        public CornerListBean[] newArray(int size) {
            return new CornerListBean[size];
        }
    };

    /**
     * Nested thread model. Its parcel layout differs from the field declaration order: link_mode
     * is written right after view_mode, and the three lists and url come at the end. When adding
     * or moving a field, match writeToParcel, not the declarations.
     */
    public static class ThreadListBean implements Parcelable {

        private int admire_count;
        private int admired;
        private String answer;
        private int att_type;
        private String avatar;
        private int collect_count;
        private int collected;
        private String content;
        private String desc1;
        private String desc2;
        private int displayorder;
        private int image_count;
        private int image_view_mode;
        private String nickname;
        private String phone_model;
        private String position;
        private String pub_time;
        private String question;
        private int reply_count;
        private String short_content;
        private String tid;
        private String title;
        private int trampled;
        private int uid;
        private String username;
        private VideoInfoBean video_info;
        private String view_mode;
        /**
         * The three lists are handed in and out by reference. After reading from a parcel, each is
         * a new ArrayList, so a list that was null before writing comes back empty rather than
         * null.
         */
        private List<ImageListBean> image_list;
        private List<ReplyListBean> reply_list;
        private List<TopicListBean> topic_list;
        /**
         * Declared after the lists but parceled directly after view_mode.
         */
        private String link_mode;
        /**
         * url is the last value written and read, so the simplest place for a new field is after
         * it in both methods.
         */
        private String url;

        public String getLink_mode() {
            return link_mode;
        }

        public void setLink_mode(String link_mode) {
            this.link_mode = link_mode;
        }

        public int getAdmire_count() {
            return admire_count;
        }

        public void setAdmire_count(int admire_count) {
            this.admire_count = admire_count;
        }

        public int getAdmired() {
            return admired;
        }

        public void setAdmired(int admired) {
            this.admired = admired;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getAtt_type() {
            return att_type;
        }

        public void setAtt_type(int att_type) {
            this.att_type = att_type;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getCollect_count() {
            return collect_count;
        }

        public void setCollect_count(int collect_count) {
            this.collect_count = collect_count;
        }

        public int getCollected() {
            return collected;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setCollected(int collected) {
            this.collected = collected;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDesc1() {
            return desc1;
        }

        public void setDesc1(String desc1) {
            this.desc1 = desc1;
        }

        public String getDesc2() {
            return desc2;
        }

        public void setDesc2(String desc2) {
            this.desc2 = desc2;
        }

        public int getDisplayorder() {
            return displayorder;
        }

        public void setDisplayorder(int displayorder) {
            this.displayorder = displayorder;
        }

        public int getImage_count() {
            return image_count;
        }

        public void setImage_count(int image_count) {
            this.image_count = image_count;
        }

        public int getImage_view_mode() {
            return image_view_mode;
        }

        public void setImage_view_mode(int image_view_mode) {
            this.image_view_mode = image_view_mode;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getPub_time() {
            return pub_time;
        }

        public void setPub_time(String pub_time) {
            this.pub_time = pub_time;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public int getReply_count() {
            return reply_count;
        }

        public void setReply_count(int reply_count) {
            this.reply_count = reply_count;
        }

        public String getShort_content() {
            return short_content;
        }

        public void setShort_content(String short_content) {
            this.short_content = short_content;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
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

        public VideoInfoBean getVideo_info() {
            return video_info;
        }

        public void setVideo_info(VideoInfoBean video_info) {
            this.video_info = video_info;
        }

        public String getView_mode() {
            return view_mode;
        }

        public void setView_mode(String view_mode) {
            this.view_mode = view_mode;
        }

        public List<ImageListBean> getImage_list() {
            return image_list;
        }

        public void setImage_list(List<ImageListBean> image_list) {
            this.image_list = image_list;
        }

        public List<ReplyListBean> getReply_list() {
            return reply_list;
        }

        public void setReply_list(List<ReplyListBean> reply_list) {
            this.reply_list = reply_list;
        }

        public List<TopicListBean> getTopic_list() {
            return topic_list;
        }

        public void setTopic_list(List<TopicListBean> topic_list) {
            this.topic_list = topic_list;
        }

        /**
         * Video attachment of a thread, parceled as att_id, category_id, category_name, file_size,
         * file_size_str, thumb_url, type, video_id, video_url, view_mode.
         */
        public static class VideoInfoBean implements Parcelable {

            private int att_id;
            private int category_id;
            private String category_name;
            /**
             * file_size is an int and file_size_str is a separate String; nothing here derives one
             * from the other, so callers set both.
             */
            private int file_size;
            private String file_size_str;
            private String thumb_url;
            private String type;
            private String video_id;
            private String video_url;
            private String view_mode;

            public int getAtt_id() {
                return att_id;
            }

            public void setAtt_id(int att_id) {
                this.att_id = att_id;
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

            public int getFile_size() {
                return file_size;
            }

            public void setFile_size(int file_size) {
                this.file_size = file_size;
            }

            public String getFile_size_str() {
                return file_size_str;
            }

            public void setFile_size_str(String file_size_str) {
                this.file_size_str = file_size_str;
            }

            public String getThumb_url() {
                return thumb_url;
            }

            public void setThumb_url(String thumb_url) {
                this.thumb_url = thumb_url;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getView_mode() {
                return view_mode;
            }

            public void setView_mode(String view_mode) {
                this.view_mode = view_mode;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.att_id);
                dest.writeInt(this.category_id);
                dest.writeString(this.category_name);
                dest.writeInt(this.file_size);
                dest.writeString(this.file_size_str);
                dest.writeString(this.thumb_url);
                dest.writeString(this.type);
                dest.writeString(this.video_id);
                dest.writeString(this.video_url);
                dest.writeString(this.view_mode);
            }

            public VideoInfoBean() {
            }

            /**
             * Reads the ten values back in writeToParcel order. Changing the order on one side
             * only would assign values to the wrong fields or misread later ones.
             */
            protected VideoInfoBean(Parcel in) {
                this.att_id = in.readInt();
                this.category_id = in.readInt();
                this.category_name = in.readString();
                this.file_size = in.readInt();
                this.file_size_str = in.readString();
                this.thumb_url = in.readString();
                this.type = in.readString();
                this.video_id = in.readString();
                this.video_url = in.readString();
                this.view_mode = in.readString();
            }

            /**
             * readParcelable finds this field through the class name stored for video_info, which
             * is how ThreadListBean restores its video.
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
         * One image of a thread, parceled as nine values from att_id to width. height is at
         * position four and width at position nine, so they are not adjacent.
         */
        public static class ImageListBean implements Parcelable {

            private int att_id;
            private int file_size;
            private String file_size_str;
            private int height;
            private String image_url;
            private String thumb_url;
            private String type;
            private String video_url;
            private int width;

            public int getAtt_id() {
                return att_id;
            }

            public void setAtt_id(int att_id) {
                this.att_id = att_id;
            }

            public int getFile_size() {
                return file_size;
            }

            public void setFile_size(int file_size) {
                this.file_size = file_size;
            }

            public String getFile_size_str() {
                return file_size_str;
            }

            public void setFile_size_str(String file_size_str) {
                this.file_size_str = file_size_str;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getThumb_url() {
                return thumb_url;
            }

            public void setThumb_url(String thumb_url) {
                this.thumb_url = thumb_url;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.att_id);
                dest.writeInt(this.file_size);
                dest.writeString(this.file_size_str);
                dest.writeInt(this.height);
                dest.writeString(this.image_url);
                dest.writeString(this.thumb_url);
                dest.writeString(this.type);
                dest.writeString(this.video_url);
                dest.writeInt(this.width);
            }

            public ImageListBean() {
            }

            protected ImageListBean(Parcel in) {
                this.att_id = in.readInt();
                this.file_size = in.readInt();
                this.file_size_str = in.readString();
                this.height = in.readInt();
                this.image_url = in.readString();
                this.thumb_url = in.readString();
                this.type = in.readString();
                this.video_url = in.readString();
                this.width = in.readInt();
            }

            /**
             * writeList stores each element's class name, and readList uses ImageListBean's class
             * loader to reach this CREATOR and rebuild each image.
             */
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

        /**
         * One reply of a thread, parceled as content, nickname, pid, uid, username.
         */
        public static class ReplyListBean implements Parcelable {

            private String content;
            private String nickname;
            private int pid;
            private int uid;
            private String username;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.content);
                dest.writeString(this.nickname);
                dest.writeInt(this.pid);
                dest.writeInt(this.uid);
                dest.writeString(this.username);
            }

            public ReplyListBean() {
            }

            /**
             * pid and uid are adjacent ints, so swapping them on only one side would exchange
             * their values without any read error.
             */
            protected ReplyListBean(Parcel in) {
                this.content = in.readString();
                this.nickname = in.readString();
                this.pid = in.readInt();
                this.uid = in.readInt();
                this.username = in.readString();
            }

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

        /**
         * One topic tag of a thread, parceled as topic_id and then topic_name.
         */
        public static class TopicListBean implements Parcelable {

            private int topic_id;
            private String topic_name;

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.topic_id);
                dest.writeString(this.topic_name);
            }

            public TopicListBean() {
            }

            /**
             * Reads topic_id before topic_name to match writeToParcel.
             */
            protected TopicListBean(Parcel in) {
                this.topic_id = in.readInt();
                this.topic_name = in.readString();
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
         * Used when filling a thread with setters; here the three lists stay null until set,
         * unlike a thread read from a parcel.
         */
        public ThreadListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.admire_count);
            dest.writeInt(this.admired);
            dest.writeString(this.answer);
            dest.writeInt(this.att_type);
            dest.writeString(this.avatar);
            dest.writeInt(this.collect_count);
            dest.writeInt(this.collected);
            dest.writeString(this.content);
            dest.writeString(this.desc1);
            dest.writeString(this.desc2);
            dest.writeInt(this.displayorder);
            dest.writeInt(this.image_count);
            dest.writeInt(this.image_view_mode);
            dest.writeString(this.nickname);
            dest.writeString(this.phone_model);
            dest.writeString(this.position);
            dest.writeString(this.pub_time);
            dest.writeString(this.question);
            dest.writeInt(this.reply_count);
            dest.writeString(this.short_content);
            dest.writeString(this.tid);
            dest.writeString(this.title);
            dest.writeInt(this.trampled);
            dest.writeInt(this.uid);
            dest.writeString(this.username);
            // A null video_info is written as a null marker and read back as null.
            dest.writeParcelable(this.video_info, flags);
            dest.writeString(this.view_mode);
            dest.writeString(this.link_mode);
            // The lists go images, then replies, then topics; this must match the order of the
            // three readList calls in the constructor.
            dest.writeList(this.image_list);
            dest.writeList(this.reply_list);
            dest.writeList(this.topic_list);
            dest.writeString(this.url);
        }

        /**
         * Rebuilds a thread in writeToParcel order. Each list is created as a fresh ArrayList
         * first, because readList appends into the list it is given rather than creating one.
         */
        protected ThreadListBean(Parcel in) {
            this.admire_count = in.readInt();
            this.admired = in.readInt();
            this.answer = in.readString();
            this.att_type = in.readInt();
            this.avatar = in.readString();
            this.collect_count = in.readInt();
            this.collected = in.readInt();
            this.content = in.readString();
            this.desc1 = in.readString();
            this.desc2 = in.readString();
            this.displayorder = in.readInt();
            this.image_count = in.readInt();
            this.image_view_mode = in.readInt();
            this.nickname = in.readString();
            this.phone_model = in.readString();
            this.position = in.readString();
            this.pub_time = in.readString();
            this.question = in.readString();
            this.reply_count = in.readInt();
            this.short_content = in.readString();
            this.tid = in.readString();
            this.title = in.readString();
            this.trampled = in.readInt();
            this.uid = in.readInt();
            this.username = in.readString();
            this.video_info = in.readParcelable(VideoInfoBean.class.getClassLoader());
            this.view_mode = in.readString();
            this.link_mode = in.readString();
            this.image_list = new ArrayList<ImageListBean>();
            // ImageListBean's class loader resolves the element class names that writeList stored.
            in.readList(this.image_list, ImageListBean.class.getClassLoader());
            this.reply_list = new ArrayList<ReplyListBean>();
            in.readList(this.reply_list, ReplyListBean.class.getClassLoader());
            this.topic_list = new ArrayList<TopicListBean>();
            in.readList(this.topic_list, TopicListBean.class.getClassLoader());
            // Read last, after the lists, to mirror the final write.
            this.url = in.readString();
        }

        /**
         * Used both by the outer entry's readParcelable call and by code that unparcels a thread
         * on its own.
         */
        public static final Parcelable.Creator<ThreadListBean> CREATOR = new Parcelable.Creator<ThreadListBean>() {
            @Override
            public ThreadListBean createFromParcel(Parcel source) {
                return new ThreadListBean(source);
            }

            @Override
            public ThreadListBean[] newArray(int size) {
                return new ThreadListBean[size];
            }
        };
    }
}
