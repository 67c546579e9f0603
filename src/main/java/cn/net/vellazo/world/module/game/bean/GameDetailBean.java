/*
 * Holds one game's server fields, with getters, a few setters and Parcelable support. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them. top_list, content_list
 * and gift_list are neither written nor read, so they are null after a round trip through a
 * parcel. equals and hashCode use only id, so collections treat beans with the same id as the same
 * game. The nested types describe images, top blocks with gifts and tasks, and detail tabs; only
 * ImageListBean and TopContentBean are Parcelable.
 */
package cn.net.vellazo.world.module.game.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.bean.TagGameBean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

/**
 * One game as the server sends it (lists, search, detail). type, gameType and downloadName are set
 * on the client: type picks the row view in the game lists, gameType is the section heading shown
 * above a row, downloadName is the local apk file name. A block of the game page is also carried in
 * one bean (game_list/tag_list with show_count and total_count).
 * The parcel (route "data" of the all-games screen) carries the list fields; the detail-only parts
 * (top_list, content_list, gift_list) are loaded by the detail screen itself.
 */
public class GameDetailBean implements Parcelable, IViewItem {
    private int id;
    private String title;
    private String icon;
    private String summary;
    private String game_name;
    private float game_score;
    private float game_score_star;
    private int score_peoples;
    private String score_peoples_text;
    private String threads_text;
    private String downloads_text;
    private String dev_name;
    private String issuer_name;
    private String description;
    private String dev_speak;
    private String language;
    private int is_network;
    private String qq_group;
    private String version_name;
    private int version_code;
    private String update_time;
    private String award_winning_info;
    private String package_name;
    private String game_download_url;
    private String file_size;
    private String file_size_text;
    private int platform_type;
    private String h5_url;
    private int circle_id;
    /**
     * The only nested bean written with writeParcelable, so a null value survives the parcel as
     * null.
     */
    private PostBean.VideoInfoBean video_info;
    private List<ImageListBean> covers;
    private List<ImageListBean> image_list;
    private List<TagGameBean> content_tag_list;
    /**
     * This field and the next two are left out of the parcel, so they are null in a bean rebuilt
     * from a parcel.
     */
    private List<TopListBean> top_list;
    private List<ContentListBean> content_list;
    private List<TopListBean.GiftListBean> gift_list;
    private int show_count;
    private int total_count;
    /**
     * Same type as the outer bean: a block bean holds its games here, and parceling recurses into
     * each child's own fields, game_list included.
     */
    private List<GameDetailBean> game_list;
    private List<TagGameBean> tag_list;
    /**
     * Stays 0 unless setType is called, and getIViewItemType returns it unchanged.
     */
    private int type;
    private String gameType;
    private String downloadName;

    public GameDetailBean() {
    }

    /**
     * Must mirror writeToParcel field by field. Adding, removing or moving one read shifts every
     * later value; for example, reading game_score before game_name would read that string slot as
     * a float.
     */
    protected GameDetailBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        icon = in.readString();
        summary = in.readString();
        game_name = in.readString();
        game_score = in.readFloat();
        game_score_star = in.readFloat();
        score_peoples = in.readInt();
        score_peoples_text = in.readString();
        threads_text = in.readString();
        downloads_text = in.readString();
        dev_name = in.readString();
        issuer_name = in.readString();
        description = in.readString();
        dev_speak = in.readString();
        language = in.readString();
        is_network = in.readInt();
        qq_group = in.readString();
        version_name = in.readString();
        version_code = in.readInt();
        update_time = in.readString();
        award_winning_info = in.readString();
        package_name = in.readString();
        game_download_url = in.readString();
        file_size = in.readString();
        file_size_text = in.readString();
        platform_type = in.readInt();
        h5_url = in.readString();
        circle_id = in.readInt();
        // Passes VideoInfoBean's class loader so the app's class can be found when the parcel is
        // read back.
        video_info = in.readParcelable(PostBean.VideoInfoBean.class.getClassLoader());
        // createTypedArrayList returns null where writeTypedList was given null, so a null list
        // stays null and an empty list stays empty.
        covers = in.createTypedArrayList(ImageListBean.CREATOR);
        image_list = in.createTypedArrayList(ImageListBean.CREATOR);
        content_tag_list = in.createTypedArrayList(TagGameBean.CREATOR);
        show_count = in.readInt();
        total_count = in.readInt();
        // Uses this class's own CREATOR, so each child goes through this same constructor.
        game_list = in.createTypedArrayList(CREATOR);
        tag_list = in.createTypedArrayList(TagGameBean.CREATOR);
        type = in.readInt();
        gameType = in.readString();
        downloadName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(summary);
        dest.writeString(game_name);
        dest.writeFloat(game_score);
        dest.writeFloat(game_score_star);
        dest.writeInt(score_peoples);
        dest.writeString(score_peoples_text);
        dest.writeString(threads_text);
        dest.writeString(downloads_text);
        dest.writeString(dev_name);
        dest.writeString(issuer_name);
        dest.writeString(description);
        dest.writeString(dev_speak);
        dest.writeString(language);
        dest.writeInt(is_network);
        dest.writeString(qq_group);
        dest.writeString(version_name);
        dest.writeInt(version_code);
        dest.writeString(update_time);
        dest.writeString(award_winning_info);
        dest.writeString(package_name);
        dest.writeString(game_download_url);
        dest.writeString(file_size);
        dest.writeString(file_size_text);
        dest.writeInt(platform_type);
        dest.writeString(h5_url);
        dest.writeInt(circle_id);
        // Passes flags on so the nested bean is written in the same write mode.
        dest.writeParcelable(video_info, flags);
        dest.writeTypedList(covers);
        dest.writeTypedList(image_list);
        dest.writeTypedList(content_tag_list);
        dest.writeInt(show_count);
        dest.writeInt(total_count);
        // Each child writes its full field set, its own game_list included, so deep nesting makes
        // the parcel larger.
        dest.writeTypedList(game_list);
        dest.writeTypedList(tag_list);
        dest.writeInt(type);
        dest.writeString(gameType);
        dest.writeString(downloadName);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so 0 is returned; the nested creators below do
        // the same.
        return 0;
    }

    public static final Creator<GameDetailBean> CREATOR = new Creator<GameDetailBean>() {
        @Override
        public GameDetailBean createFromParcel(Parcel in) {
            return new GameDetailBean(in);
        }

        @Override
        public GameDetailBean[] newArray(int size) {
            return new GameDetailBean[size];
        }
    };

    /**
     * Two beans are the same game when their ids match (a chosen game is refused a second time even
     * when it comes from another list); id 0 is the empty slot.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof GameDetailBean && ((GameDetailBean) o).id == id);
    }

    @Override
    public int hashCode() {
        // Matches equals by using id alone. Every bean with id 0 has the same hash and counts as
        // equal, so contains on a list with one empty slot is true for any other empty slot.
        return id;
    }

    @Override
    public int getIViewItemType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getSummary() {
        return summary;
    }

    public String getGame_name() {
        return game_name;
    }

    public float getGame_score() {
        return game_score;
    }

    public float getGame_score_star() {
        return game_score_star;
    }

    public int getScore_peoples() {
        return score_peoples;
    }

    public String getScore_peoples_text() {
        return score_peoples_text;
    }

    public String getThreads_text() {
        return threads_text;
    }

    public String getDownloads_text() {
        return downloads_text;
    }

    public String getDev_name() {
        return dev_name;
    }

    public String getIssuer_name() {
        return issuer_name;
    }

    public String getDescription() {
        return description;
    }

    public String getDev_speak() {
        return dev_speak;
    }

    public String getLanguage() {
        return language;
    }

    public int getIs_network() {
        return is_network;
    }

    public String getQq_group() {
        return qq_group;
    }

    public String getVersion_name() {
        return version_name;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getAward_winning_info() {
        return award_winning_info;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getGame_download_url() {
        return game_download_url;
    }

    public String getFile_size() {
        return file_size;
    }

    public String getFile_size_text() {
        return file_size_text;
    }

    public int getPlatform_type() {
        return platform_type;
    }

    public String getH5_url() {
        return h5_url;
    }

    public int getCircle_id() {
        return circle_id;
    }

    public PostBean.VideoInfoBean getVideo_info() {
        return video_info;
    }

    public List<ImageListBean> getCovers() {
        // Returns the stored list itself, so changes made by the caller change this bean; the
        // other list getters behave the same way.
        return covers;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<TagGameBean> getContent_tag_list() {
        return content_tag_list;
    }

    public List<TopListBean> getTop_list() {
        // Always null for a bean rebuilt from a parcel, because the list is not written there.
        return top_list;
    }

    public List<ContentListBean> getContent_list() {
        return content_list;
    }

    public List<TopListBean.GiftListBean> getGift_list() {
        return gift_list;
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

    public List<GameDetailBean> getGame_list() {
        return game_list;
    }

    public void setGame_list(List<GameDetailBean> game_list) {
        // Replaces the block's list reference; the old list is not copied.
        this.game_list = game_list;
    }

    public List<TagGameBean> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<TagGameBean> tag_list) {
        this.tag_list = tag_list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        // Changing type changes what getIViewItemType returns from then on.
        this.type = type;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        // Client-only value that is kept through parceling, because gameType is written and read.
        this.gameType = gameType;
    }

    public String getDownloadName() {
        return downloadName;
    }

    public void setDownloadName(String downloadName) {
        // Client-only value that is carried in the parcel together with gameType and type.
        this.downloadName = downloadName;
    }

    /**
     * A picture of the game: cover or screenshot.
     */
    public static class ImageListBean implements Parcelable {
        private String thumb_url;
        private String image_url;

        /**
         * The only constructor, so code in this file builds these beans only from a parcel;
         * thumb_url is read before image_url, as written below.
         */
        protected ImageListBean(Parcel in) {
            thumb_url = in.readString();
            image_url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(thumb_url);
            dest.writeString(image_url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ImageListBean> CREATOR = new Creator<ImageListBean>() {
            @Override
            public ImageListBean createFromParcel(Parcel in) {
                return new ImageListBean(in);
            }

            @Override
            public ImageListBean[] newArray(int size) {
                return new ImageListBean[size];
            }
        };

        public String getThumb_url() {
            return thumb_url;
        }

        public String getImage_url() {
            return image_url;
        }
    }

    /**
     * A block above the detail tabs: view_mode GM01 lists the game's tasks, GM02 its gifts.
     */
    public static class TopListBean {
        /**
         * A plain String compared by code elsewhere; this bean does not check its value.
         */
        private String title;
        private String view_mode;
        /**
         * Only one of gift_list and task_list is used for a given view_mode; this bean enforces
         * neither.
         */
        private List<GiftListBean> gift_list;
        private List<TaskListBean> task_list;

        public String getTitle() {
            return title;
        }

        public String getView_mode() {
            return view_mode;
        }

        public List<GiftListBean> getGift_list() {
            return gift_list;
        }

        public List<TaskListBean> getTask_list() {
            return task_list;
        }

        /**
         * A gift pack; status 0 is still to be claimed, novice is the code once claimed.
         */
        public static class GiftListBean {
            private int id;
            private String title;
            private String description;
            private String icon;
            private String novice;
            /**
             * Together with novice and current_count, one of the only three fields here with
             * setters; the rest stay as received.
             */
            private int status;
            private int current_count;
            private int total_count;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getIcon() {
                return icon;
            }

            public String getNovice() {
                return novice;
            }

            /**
             * Sets the code to show for a claimed gift, usually together with setStatus.
             */
            public void setNovice(String novice) {
                this.novice = novice;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCurrent_count() {
                return current_count;
            }

            public void setCurrent_count(int current_count) {
                this.current_count = current_count;
            }

            public int getTotal_count() {
                return total_count;
            }
        }

        /**
         * A task of the game; id -1 marks the empty row shown when there is none.
         */
        public static class TaskListBean {
            /**
             * TaskListBean uses public fields without accessors, so code reads and writes them
             * directly.
             */
            public int id;
            public String name;
            public String icon;
            public int cp_num_tip;
            public int cp_period;
            /**
             * A separate object, so status.type throws when status is null; read it only after a
             * null check.
             */
            public StatusBean status;
        }

        /**
         * type: -1 not done, 0 reward to claim, 1 done.
         */
        public static class StatusBean {
            /**
             * Public and mutable, so a status change can be written in place.
             */
            public int type;
        }
    }

    /**
     * A tab of the detail screen: view_mode GM03 the comments of thread tid, GM04 the posts of
     * category_id with its pinned entries.
     */
    public static class ContentListBean {
        private String title;
        private String view_mode;
        private int tid;
        private int category_id;
        /**
         * Uses the comment type, ReplyCircleDetailBean, to hold the user's own appraisal for this
         * tab.
         */
        private ReplyCircleDetailBean my_appraise;
        /**
         * Not parceled, because ContentListBean is not Parcelable; only each TopContentBean in it
         * is.
         */
        private List<TopContentBean> top_content_list;

        public String getTitle() {
            return title;
        }

        public String getView_mode() {
            return view_mode;
        }

        public int getTid() {
            return tid;
        }

        public int getCategory_id() {
            return category_id;
        }

        public ReplyCircleDetailBean getMy_appraise() {
            return my_appraise;
        }

        public List<TopContentBean> getTop_content_list() {
            return top_content_list;
        }

        /**
         * An entry above a posts tab: type 0 a notice (opens the circle's notices), 1 a pinned post
         * (opens url).
         */
        public static class TopContentBean implements Parcelable {
            public int type;
            public String title;
            public String url;

            /**
             * Reads type, title and url in the order writeToParcel writes them below; changing one
             * order without the other mixes up the fields.
             */
            protected TopContentBean(Parcel in) {
                type = in.readInt();
                title = in.readString();
                url = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(type);
                dest.writeString(title);
                dest.writeString(url);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<TopContentBean> CREATOR = new Creator<TopContentBean>() {
                @Override
                public TopContentBean createFromParcel(Parcel in) {
                    return new TopContentBean(in);
                }

                @Override
                public TopContentBean[] newArray(int size) {
                    return new TopContentBean[size];
                }
            };
        }
    }
}
