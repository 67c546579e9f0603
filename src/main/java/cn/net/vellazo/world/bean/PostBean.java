/*
 * Models a post record as a Parcelable that also implements IViewItem, with nested Parcelable
 * types for the ad block, images, live info, replies, linked thread, tags, topics and video.
 * writeToParcel writes all 67 fields in declaration order and the Parcel constructor reads them
 * back in that same order; each nested object or list goes through its own writeToParcel and
 * CREATOR, so the whole tree travels in one parcel. A set of setters lets callers change counts,
 * flags, titles and the item type in place, while every other field is read-only.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;
import cn.net.vellazo.world.module.post.rich.RichVo;
import com.iswsc.jacenrecyclerviewadapter.IViewItem;
import java.util.ArrayList;
import java.util.List;

/**
 * IViewItem is met only by getIViewItemType, which returns the type field; the Parcelable side is
 * the protected constructor, describeContents and writeToParcel.
 */
public class PostBean implements Parcelable, IViewItem {
    /**
     * Framework hook for unparceling: createFromParcel passes the Parcel to the protected
     * constructor, and newArray allocates a null-filled array of the given size.
     */
    public static final Creator<PostBean> CREATOR = new Creator<PostBean>() {
        @Override
        public PostBean createFromParcel(Parcel in) {
            return new PostBean(in);
        }

        @Override
        public PostBean[] newArray(int size) {
            return new PostBean[size];
        }
    };

    /**
     * Nested ad data; it stays null when absent, and writeParcelable records that absence so
     * readParcelable returns null again.
     */
    private AdInfo ad_info;
    /**
     * admire_count and admired each have a setter, so the count and the int flag can be changed
     * independently; nothing here keeps them consistent, e.g. setting admired to 1 leaves
     * admire_count unchanged.
     */
    private int admire_count;
    /**
     * Text companion to admire_count with no setter: raising the count from 9 to 10 through
     * setAdmire_count still leaves whatever text was stored here.
     */
    private String admire_count_text;
    private int admired;
    private int att_type;
    private String attentionTitle;
    private String avatar;
    private String circle_desc;
    private int circle_id;
    private String circle_logo;
    private String circle_name;
    /**
     * collect_count and collected are likewise independent, each with its own setter and no link
     * between them.
     */
    private int collect_count;
    private int collected;
    private String content;
    /**
     * Rich content pieces parceled through RichVo.CREATOR; a null list is written as a count of -1
     * and read back as null rather than as an empty list.
     */
    private List<RichVo> content_list;
    private List<TagGameBean> content_tag_list;
    private String curr_avatar;
    private String desc1;
    private String desc2;
    private int displayorder;
    private String ext;
    private int followed;
    private String game_id;
    private String game_score;
    private String html_templete_content;
    /**
     * Stored separately from image_list rather than taken from its size; nothing here recomputes
     * it, so both need updating together if either changes.
     */
    private int image_count;
    private List<ImageListBeanX> image_list;
    private int is_ad;
    private int is_follow;
    private int is_game_circle;
    private int is_quote;
    private String link_mode;
    private LiveInfoBean live_telecast_info;
    private String members_text;
    /**
     * next_tid has a setter, so it can be changed after construction; it is an int like tid, while
     * game_id is a String.
     */
    private int next_tid;
    private String nickname;
    private String op;
    private String personalizedSignature;
    private String pub_time;
    private String recommendTitle;
    private String recommend_source;
    private List<ShopBean> ref_goods_list;
    private int reply_count;
    private List<ReplyListBeanX> reply_list;
    private String score_peoples_text;
    private String short_content;
    /**
     * Three boolean flags; showOtherTitle and showTitle have setters, while showBottom is only set
     * by unparceling or from outside.
     */
    private boolean showBottom;
    private boolean showOtherTitle;
    private boolean showTitle;
    private String summary;
    private List<ThreadTagInfoDto> tag_list;
    private ThreadLink threadLink;
    private String threads_text;
    private int tid;
    private String title;
    private List<TopicListBeanX> topic_list;
    private int trampled;
    /**
     * Doubles as the value returned by getIViewItemType; after construction only setType changes
     * it.
     */
    private int type;
    private int uid;
    private String url;
    private String user_label;
    private String user_level_icon;
    private String user_title;
    private String user_vip_level;
    private String username;
    private VideoInfoBean video_info;
    private String view_mode;

    public PostBean() {
    }

    /**
     * Reads every field in exactly the order writeToParcel wrote it. A Parcel holds no field
     * names, so adding, removing or moving a read here without the same change in writeToParcel
     * shifts every later value, for example making admire_count_text consume bytes written for a
     * different field.
     */
    protected PostBean(Parcel in) {
        // The class loader lets the framework locate AdInfo while unmarshalling; each
        // readParcelable below follows the same pattern with its own type.
        this.ad_info = in.readParcelable(AdInfo.class.getClassLoader());
        this.admire_count = in.readInt();
        this.admire_count_text = in.readString();
        this.admired = in.readInt();
        this.att_type = in.readInt();
        this.attentionTitle = in.readString();
        this.avatar = in.readString();
        this.circle_desc = in.readString();
        this.circle_id = in.readInt();
        this.circle_logo = in.readString();
        this.circle_name = in.readString();
        this.collect_count = in.readInt();
        this.collected = in.readInt();
        this.content = in.readString();
        // Both lists are rebuilt by their element type's CREATOR, and each stays null if null was
        // written.
        this.content_list = in.createTypedArrayList(RichVo.CREATOR);
        this.content_tag_list = in.createTypedArrayList(TagGameBean.CREATOR);
        this.curr_avatar = in.readString();
        this.desc1 = in.readString();
        this.desc2 = in.readString();
        this.displayorder = in.readInt();
        this.ext = in.readString();
        this.followed = in.readInt();
        this.game_id = in.readString();
        this.game_score = in.readString();
        this.html_templete_content = in.readString();
        this.image_count = in.readInt();
        // Each element is rebuilt by ImageListBeanX.CREATOR; a list of two images arrives as a
        // count of 2, then each image's fields in ImageListBeanX's own order.
        this.image_list = in.createTypedArrayList(ImageListBeanX.CREATOR);
        this.is_ad = in.readInt();
        this.is_follow = in.readInt();
        this.is_game_circle = in.readInt();
        this.is_quote = in.readInt();
        this.link_mode = in.readString();
        this.live_telecast_info = in.readParcelable(LiveInfoBean.class.getClassLoader());
        this.members_text = in.readString();
        this.next_tid = in.readInt();
        this.nickname = in.readString();
        this.op = in.readString();
        this.personalizedSignature = in.readString();
        this.pub_time = in.readString();
        this.recommendTitle = in.readString();
        this.recommend_source = in.readString();
        this.ref_goods_list = in.createTypedArrayList(ShopBean.CREATOR);
        this.reply_count = in.readInt();
        this.reply_list = in.createTypedArrayList(ReplyListBeanX.CREATOR);
        this.score_peoples_text = in.readString();
        this.short_content = in.readString();
        // The three booleans come back as bytes in declaration order; any nonzero byte becomes
        // true, so the 1 written for true round-trips exactly.
        this.showBottom = in.readByte() != 0;
        this.showOtherTitle = in.readByte() != 0;
        this.showTitle = in.readByte() != 0;
        this.summary = in.readString();
        this.tag_list = in.createTypedArrayList(ThreadTagInfoDto.CREATOR);
        this.threadLink = in.readParcelable(ThreadLink.class.getClassLoader());
        this.threads_text = in.readString();
        this.tid = in.readInt();
        this.title = in.readString();
        this.topic_list = in.createTypedArrayList(TopicListBeanX.CREATOR);
        this.trampled = in.readInt();
        this.type = in.readInt();
        this.uid = in.readInt();
        this.url = in.readString();
        this.user_label = in.readString();
        this.user_level_icon = in.readString();
        this.user_title = in.readString();
        this.user_vip_level = in.readString();
        this.username = in.readString();
        this.video_info = in.readParcelable(VideoInfoBean.class.getClassLoader());
        this.view_mode = in.readString();
    }

    @Override
    public int describeContents() {
        // Reports no special content flags for the marshalled data.
        return 0;
    }

    /**
     * Writes all 67 fields in declaration order; this order is the wire format and must stay
     * identical to the Parcel constructor. flags is forwarded to each writeParcelable call for the
     * nested objects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ad_info, flags);
        dest.writeInt(this.admire_count);
        dest.writeString(this.admire_count_text);
        dest.writeInt(this.admired);
        dest.writeInt(this.att_type);
        dest.writeString(this.attentionTitle);
        dest.writeString(this.avatar);
        dest.writeString(this.circle_desc);
        dest.writeInt(this.circle_id);
        dest.writeString(this.circle_logo);
        dest.writeString(this.circle_name);
        dest.writeInt(this.collect_count);
        dest.writeInt(this.collected);
        dest.writeString(this.content);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel; a null list writes -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.content_list);
        dest.writeTypedList(this.content_tag_list);
        dest.writeString(this.curr_avatar);
        dest.writeString(this.desc1);
        dest.writeString(this.desc2);
        dest.writeInt(this.displayorder);
        dest.writeString(this.ext);
        dest.writeInt(this.followed);
        dest.writeString(this.game_id);
        dest.writeString(this.game_score);
        dest.writeString(this.html_templete_content);
        dest.writeInt(this.image_count);
        dest.writeTypedList(this.image_list);
        dest.writeInt(this.is_ad);
        dest.writeInt(this.is_follow);
        dest.writeInt(this.is_game_circle);
        dest.writeInt(this.is_quote);
        dest.writeString(this.link_mode);
        dest.writeParcelable(this.live_telecast_info, flags);
        dest.writeString(this.members_text);
        dest.writeInt(this.next_tid);
        dest.writeString(this.nickname);
        dest.writeString(this.op);
        dest.writeString(this.personalizedSignature);
        dest.writeString(this.pub_time);
        dest.writeString(this.recommendTitle);
        dest.writeString(this.recommend_source);
        dest.writeTypedList(this.ref_goods_list);
        dest.writeInt(this.reply_count);
        dest.writeTypedList(this.reply_list);
        dest.writeString(this.score_peoples_text);
        dest.writeString(this.short_content);
        // Booleans go out as single bytes, 1 for true and 0 for false, because the constructor
        // reads them back with readByte.
        dest.writeByte(this.showBottom ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showOtherTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showTitle ? (byte) 1 : (byte) 0);
        dest.writeString(this.summary);
        dest.writeTypedList(this.tag_list);
        dest.writeParcelable(this.threadLink, flags);
        dest.writeString(this.threads_text);
        dest.writeInt(this.tid);
        dest.writeString(this.title);
        dest.writeTypedList(this.topic_list);
        dest.writeInt(this.trampled);
        dest.writeInt(this.type);
        dest.writeInt(this.uid);
        dest.writeString(this.url);
        dest.writeString(this.user_label);
        dest.writeString(this.user_level_icon);
        dest.writeString(this.user_title);
        dest.writeString(this.user_vip_level);
        dest.writeString(this.username);
        dest.writeParcelable(this.video_info, flags);
        dest.writeString(this.view_mode);
    }

    public AdInfo getAd_info() {
        return ad_info;
    }

    public int getAdmire_count() {
        return admire_count;
    }

    /**
     * This and the other setters in the class change one field in place with no checks; any range
     * or consistency with related fields is up to the caller.
     */
    public void setAdmire_count(int admire_count) {
        this.admire_count = admire_count;
    }

    public String getAdmire_count_text() {
        return admire_count_text;
    }

    public int getAdmired() {
        return admired;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public int getAtt_type() {
        return att_type;
    }

    public String getAttentionTitle() {
        return attentionTitle;
    }

    public void setAttentionTitle(String attentionTitle) {
        this.attentionTitle = attentionTitle;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCircle_desc() {
        return circle_desc;
    }

    public int getCircle_id() {
        return circle_id;
    }

    public String getCircle_logo() {
        return circle_logo;
    }

    public String getCircle_name() {
        return circle_name;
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

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public String getContent() {
        return content;
    }

    public List<RichVo> getContent_list() {
        return content_list;
    }

    public List<TagGameBean> getContent_tag_list() {
        return content_tag_list;
    }

    public String getCurr_avatar() {
        return curr_avatar;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public String getExt() {
        return ext;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_score() {
        return game_score;
    }

    public String getHtml_templete_content() {
        return html_templete_content;
    }

    public int getImage_count() {
        return image_count;
    }

    public List<ImageListBeanX> getImage_list() {
        return image_list;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_game_circle() {
        return is_game_circle;
    }

    public int getIs_quote() {
        return is_quote;
    }

    public String getLink_mode() {
        return link_mode;
    }

    public LiveInfoBean getLive_telecast_info() {
        return live_telecast_info;
    }

    public String getMembers_text() {
        return members_text;
    }

    public int getNext_tid() {
        return next_tid;
    }

    public void setNext_tid(int next_tid) {
        this.next_tid = next_tid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getPersonalizedSignature() {
        return personalizedSignature;
    }

    public String getPub_time() {
        return pub_time;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public String getRecommend_source() {
        return recommend_source;
    }

    public List<ShopBean> getRef_goods_list() {
        return ref_goods_list;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public List<ReplyListBeanX> getReply_list() {
        return reply_list;
    }

    public String getScore_peoples_text() {
        return score_peoples_text;
    }

    public String getShort_content() {
        return short_content;
    }

    public boolean isShowBottom() {
        return showBottom;
    }

    public boolean isShowOtherTitle() {
        return showOtherTitle;
    }

    public void setShowOtherTitle(boolean showOtherTitle) {
        this.showOtherTitle = showOtherTitle;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public String getSummary() {
        return summary;
    }

    public List<ThreadTagInfoDto> getTag_list() {
        return tag_list;
    }

    public ThreadLink getThreadLink() {
        return threadLink;
    }

    public String getThreads_text() {
        return threads_text;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public List<TopicListBeanX> getTopic_list() {
        return topic_list;
    }

    public int getTrampled() {
        return trampled;
    }

    public void setTrampled(int trampled) {
        this.trampled = trampled;
    }

    /**
     * Changes the value getIViewItemType returns, so the same post can be given a different item
     * type after it was built or unparceled.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Exposes the type field directly for IViewItem; the outer class has no separate getType.
     */
    @Override
    public int getIViewItemType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_label() {
        return user_label;
    }

    public String getUser_level_icon() {
        return user_level_icon;
    }

    public String getUser_title() {
        return user_title;
    }

    public String getUser_vip_level() {
        return user_vip_level;
    }

    public String getUsername() {
        return username;
    }

    public VideoInfoBean getVideo_info() {
        return video_info;
    }

    public String getView_mode() {
        return view_mode;
    }

    /**
     * Ad block parceled inside the post. Its covers list of Strings uses writeStringList and
     * createStringArrayList, so a null list stays null and an empty one stays empty.
     */
    public static class AdInfo implements Parcelable {
        public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
            @Override
            public AdInfo createFromParcel(Parcel in) {
                return new AdInfo(in);
            }

            @Override
            public AdInfo[] newArray(int size) {
                return new AdInfo[size];
            }
        };

        private List<String> covers;
        private String desc;
        private String icon;
        private int id;
        private String name;
        private int style_id;
        private String tag_name;
        private int type;
        private String url;

        public AdInfo() {
        }

        /**
         * Reads in declaration order, matching writeToParcel below field for field.
         */
        protected AdInfo(Parcel in) {
            this.covers = in.createStringArrayList();
            this.desc = in.readString();
            this.icon = in.readString();
            this.id = in.readInt();
            this.name = in.readString();
            this.style_id = in.readInt();
            this.tag_name = in.readString();
            this.type = in.readInt();
            this.url = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.covers);
            dest.writeString(this.desc);
            dest.writeString(this.icon);
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.style_id);
            dest.writeString(this.tag_name);
            dest.writeInt(this.type);
            dest.writeString(this.url);
        }

        public List<String> getCovers() {
            return covers;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStyle_id() {
            return style_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One entry of image_list; width and height are separate ints with no derived ratio here, and
     * alt, image_url and thumb_url are plain Strings.
     */
    public static class ImageListBeanX implements Parcelable {
        public static final Creator<ImageListBeanX> CREATOR = new Creator<ImageListBeanX>() {
            @Override
            public ImageListBeanX createFromParcel(Parcel in) {
                return new ImageListBeanX(in);
            }

            @Override
            public ImageListBeanX[] newArray(int size) {
                return new ImageListBeanX[size];
            }
        };

        private String alt;
        private int height;
        private int image_type;
        private String image_url;
        private String thumb_url;
        private int width;

        public ImageListBeanX() {
        }

        /**
         * The order alt, height, image_type, image_url, thumb_url, width must match writeToParcel;
         * because height and width are both ints, swapping them in only one method would silently
         * swap the dimensions instead of failing.
         */
        protected ImageListBeanX(Parcel in) {
            this.alt = in.readString();
            this.height = in.readInt();
            this.image_type = in.readInt();
            this.image_url = in.readString();
            this.thumb_url = in.readString();
            this.width = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.alt);
            dest.writeInt(this.height);
            dest.writeInt(this.image_type);
            dest.writeString(this.image_url);
            dest.writeString(this.thumb_url);
            dest.writeInt(this.width);
        }

        public String getAlt() {
            return alt;
        }

        public int getHeight() {
            return height;
        }

        public int getImage_type() {
            return image_type;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public int getWidth() {
            return width;
        }
    }

    /**
     * Parcelable block held in live_telecast_info; its id is a String, unlike the int ids used
     * elsewhere in this file.
     */
    public static class LiveInfoBean implements Parcelable {
        public static final Creator<LiveInfoBean> CREATOR = new Creator<LiveInfoBean>() {
            @Override
            public LiveInfoBean createFromParcel(Parcel in) {
                return new LiveInfoBean(in);
            }

            @Override
            public LiveInfoBean[] newArray(int size) {
                return new LiveInfoBean[size];
            }
        };

        private String id;
        private String live_cover;
        private String live_name;

        public LiveInfoBean() {
        }

        protected LiveInfoBean(Parcel in) {
            this.id = in.readString();
            this.live_cover = in.readString();
            this.live_name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.live_cover);
            dest.writeString(this.live_name);
        }

        public String getId() {
            return id;
        }

        public String getLive_cover() {
            return live_cover;
        }

        public String getLive_name() {
            return live_name;
        }
    }

    /**
     * Unlike its siblings, this nested type is not Parcelable, so PostBean's parcel methods cannot
     * write it; its circle_id is a String, while the outer circle_id is an int.
     */
    public static class RelatedThreadListBean {
        private String circle_id;
        private String circle_name;
        private List<RelatedThreadListBean.ImageListBean> image_list;
        private String link_mode;
        private int tid;
        private String title;

        public String getCircle_id() {
            return circle_id;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public List<RelatedThreadListBean.ImageListBean> getImage_list() {
            return image_list;
        }

        public String getLink_mode() {
            return link_mode;
        }

        public int getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Holds only a thumb_url, separate from ImageListBeanX and also not Parcelable.
         */
        public static class ImageListBean {
            private String thumb_url;

            public String getThumb_url() {
                return thumb_url;
            }
        }
    }

    /**
     * Reply entry parceled in reply_list, with attachments going through UploadFileBean.CREATOR.
     * The parcel order attachment_list, content, nickname, admire_count, admired, pid follows
     * declaration order rather than alphabetical order, and both methods must keep it.
     */
    public static class ReplyListBeanX implements Parcelable {
        public static final Creator<ReplyListBeanX> CREATOR = new Creator<ReplyListBeanX>() {
            @Override
            public ReplyListBeanX createFromParcel(Parcel in) {
                return new ReplyListBeanX(in);
            }

            @Override
            public ReplyListBeanX[] newArray(int size) {
                return new ReplyListBeanX[size];
            }
        };

        private List<UploadFileBean> attachment_list;
        private String content;
        private String nickname;
        private int admire_count;
        private int admired;
        private int pid;

        public ReplyListBeanX() {
        }

        protected ReplyListBeanX(Parcel in) {
            this.attachment_list = in.createTypedArrayList(UploadFileBean.CREATOR);
            this.content = in.readString();
            this.nickname = in.readString();
            this.admire_count = in.readInt();
            this.admired = in.readInt();
            this.pid = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.attachment_list);
            dest.writeString(this.content);
            dest.writeString(this.nickname);
            dest.writeInt(this.admire_count);
            dest.writeInt(this.admired);
            dest.writeInt(this.pid);
        }

        public List<UploadFileBean> getAttachment_list() {
            return attachment_list;
        }

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }

        public int getAdmire_count() {
            return admire_count;
        }

        /**
         * As on the outer post, admire_count and admired are set independently; changing one does
         * not touch the other.
         */
        public void setAdmire_count(int admire_count) {
            this.admire_count = admire_count;
        }

        public int getAdmired() {
            return admired;
        }

        public void setAdmired(int admired) {
            this.admired = admired;
        }

        public int getPid() {
            return pid;
        }
    }

    /**
     * Linked-content block: six Strings followed by the int type, written and read in that order.
     */
    public static class ThreadLink implements Parcelable {
        public static final Creator<ThreadLink> CREATOR = new Creator<ThreadLink>() {
            @Override
            public ThreadLink createFromParcel(Parcel in) {
                return new ThreadLink(in);
            }

            @Override
            public ThreadLink[] newArray(int size) {
                return new ThreadLink[size];
            }
        };

        private String author;
        private String from;
        private String imageUrl;
        private String sourceUrl;
        private String time;
        private String title;
        private int type;

        public ThreadLink() {
        }

        protected ThreadLink(Parcel in) {
            this.author = in.readString();
            this.from = in.readString();
            this.imageUrl = in.readString();
            this.sourceUrl = in.readString();
            this.time = in.readString();
            this.title = in.readString();
            this.type = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.author);
            dest.writeString(this.from);
            dest.writeString(this.imageUrl);
            dest.writeString(this.sourceUrl);
            dest.writeString(this.time);
            dest.writeString(this.title);
            dest.writeInt(this.type);
        }

        public String getAuthor() {
            return author;
        }

        public String getFrom() {
            return from;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Tag style record whose three color values are plain Strings with no parsing or format check
     * here, so a malformed value only surfaces wherever it is later parsed.
     */
    public static class ThreadTagInfoDto implements Parcelable {
        public static final Creator<ThreadTagInfoDto> CREATOR = new Creator<ThreadTagInfoDto>() {
            @Override
            public ThreadTagInfoDto createFromParcel(Parcel in) {
                return new ThreadTagInfoDto(in);
            }

            @Override
            public ThreadTagInfoDto[] newArray(int size) {
                return new ThreadTagInfoDto[size];
            }
        };

        private String bg_color;
        private String border_color;
        private String color;
        private String tag_name;

        public ThreadTagInfoDto() {
        }

        protected ThreadTagInfoDto(Parcel in) {
            this.bg_color = in.readString();
            this.border_color = in.readString();
            this.color = in.readString();
            this.tag_name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bg_color);
            dest.writeString(this.border_color);
            dest.writeString(this.color);
            dest.writeString(this.tag_name);
        }

        public String getBg_color() {
            return bg_color;
        }

        public String getBorder_color() {
            return border_color;
        }

        public String getColor() {
            return color;
        }

        public String getTag_name() {
            return tag_name;
        }
    }

    /**
     * Topic entry whose int topic_id sits between the two Strings in parcel order, so it is read
     * with readInt in the middle.
     */
    public static class TopicListBeanX implements Parcelable {
        public static final Creator<TopicListBeanX> CREATOR = new Creator<TopicListBeanX>() {
            @Override
            public TopicListBeanX createFromParcel(Parcel in) {
                return new TopicListBeanX(in);
            }

            @Override
            public TopicListBeanX[] newArray(int size) {
                return new TopicListBeanX[size];
            }
        };

        private String topic_desc;
        private int topic_id;
        private String topic_name;

        public TopicListBeanX() {
        }

        protected TopicListBeanX(Parcel in) {
            this.topic_desc = in.readString();
            this.topic_id = in.readInt();
            this.topic_name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.topic_desc);
            dest.writeInt(this.topic_id);
            dest.writeString(this.topic_name);
        }

        public String getTopic_desc() {
            return topic_desc;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }
    }

    /**
     * Video data written with height first and width last and the three Strings between them; the
     * constructor mirrors that order exactly.
     */
    public static class VideoInfoBean implements Parcelable {
        public static final Creator<VideoInfoBean> CREATOR = new Creator<VideoInfoBean>() {
            @Override
            public VideoInfoBean createFromParcel(Parcel in) {
                return new VideoInfoBean(in);
            }

            @Override
            public VideoInfoBean[] newArray(int size) {
                return new VideoInfoBean[size];
            }
        };

        private int height;
        private String thumb_url;
        private String video_time_str;
        private String video_url;
        private int width;

        public VideoInfoBean() {
        }

        protected VideoInfoBean(Parcel in) {
            this.height = in.readInt();
            this.thumb_url = in.readString();
            this.video_time_str = in.readString();
            this.video_url = in.readString();
            this.width = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.height);
            dest.writeString(this.thumb_url);
            dest.writeString(this.video_time_str);
            dest.writeString(this.video_url);
            dest.writeInt(this.width);
        }

        public int getHeight() {
            return height;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public String getVideo_time_str() {
            return video_time_str;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getWidth() {
            return width;
        }
    }
}
