/*
 * Carries editing rules and a circle record for a post editor, and can be passed between Android
 * components as a Parcelable. The parcel path uses writeToParcel to write circle_info and the
 * Parcel constructor, called from CREATOR, to read it back in the same order. The nested
 * FunctionRuleBean and FormRuleBean are plain holders reached through the getters and setters, and
 * they do not implement Parcelable.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PostEditBean implements Parcelable {

    /**
     * Filled only through setFunction_rule; a bean rebuilt from a Parcel leaves this field and
     * form_rule null.
     */
    private FunctionRuleBean function_rule;
    private FormRuleBean form_rule;
    /**
     * CircleBean must implement Parcelable, since writeParcelable and readParcelable below pass it
     * through the parcel.
     */
    private CircleBean circle_info;

    public CircleBean getCircle_info() {
        return circle_info;
    }

    public void setCircle_info(CircleBean circle_info) {
        this.circle_info = circle_info;
    }

    /**
     * Leaves all three fields null; callers fill them through the setters.
     */
    public PostEditBean() {
    }

    public FormRuleBean getForm_rule() {
        return form_rule;
    }

    public void setForm_rule(FormRuleBean form_rule) {
        this.form_rule = form_rule;
    }

    public FunctionRuleBean getFunction_rule() {
        return function_rule;
    }

    public void setFunction_rule(FunctionRuleBean function_rule) {
        this.function_rule = function_rule;
    }

    /**
     * Uses CircleBean's class loader so the parcel can build the right class. Any field added to
     * writeToParcel must be read here in the same position, or later reads shift and return wrong
     * values.
     */
    protected PostEditBean(Parcel in) {
        circle_info = in.readParcelable(CircleBean.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the given size with
     * every slot null.
     */
    public static final Creator<PostEditBean> CREATOR = new Creator<PostEditBean>() {
        @Override
        public PostEditBean createFromParcel(Parcel in) {
            return new PostEditBean(in);
        }

        @Override
        public PostEditBean[] newArray(int size) {
            return new PostEditBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only circle_info is parcelled; the rule beans are not carried across.
        dest.writeParcelable(circle_info, flags);
    }

    /**
     * Permission switches held as ints rather than booleans, each 0 until set; this class does not
     * define which values mean allowed, so callers compare the raw number.
     */
    public static class FunctionRuleBean {
        private int allow_add_images;
        private int allow_add_video;
        private int allow_hidden_title;
        private int allow_add_expression;
        private int allow_add_external_link;
        private int allow_add_related_link;
        private int allow_add_tag;

        public int getAllow_add_tag() {
            return allow_add_tag;
        }

        public void setAllow_add_tag(int allow_add_tag) {
            this.allow_add_tag = allow_add_tag;
        }

        public int getAllow_hidden_title() {
            return allow_hidden_title;
        }

        public void setAllow_hidden_title(int allow_hidden_title) {
            this.allow_hidden_title = allow_hidden_title;
        }

        public int getAllow_add_images() {
            return allow_add_images;
        }

        public void setAllow_add_images(int allow_add_images) {
            this.allow_add_images = allow_add_images;
        }

        public int getAllow_add_video() {
            return allow_add_video;
        }

        public void setAllow_add_video(int allow_add_video) {
            this.allow_add_video = allow_add_video;
        }

        public int getAllow_add_expression() {
            return allow_add_expression;
        }

        public void setAllow_add_expression(int allow_add_expression) {
            this.allow_add_expression = allow_add_expression;
        }

        public int getAllow_add_external_link() {
            return allow_add_external_link;
        }

        public void setAllow_add_external_link(int allow_add_external_link) {
            this.allow_add_external_link = allow_add_external_link;
        }

        public int getAllow_add_related_link() {
            return allow_add_related_link;
        }

        public void setAllow_add_related_link(int allow_add_related_link) {
            this.allow_add_related_link = allow_add_related_link;
        }
    }

    public static class FormRuleBean {

        /**
         * Pairs of min and max limits with no check that the min stays at or below the max; every
         * value is stored as set.
         */
        private int min_title_length;
        private int max_title_length;
        private int min_content_length;
        private int max_content_length;
        private int max_image_count;
        private int max_video_count;
        /**
         * Video duration bounds, both ints and 0 until set, kept apart from max_video_count above.
         */
        private int min_video_second;
        private int max_video_second;
        /**
         * A single String rather than a list; nothing here splits or parses the file types it
         * holds.
         */
        private String image_file_types;
        private String video_file_types;


        public int getMin_title_length() {
            return min_title_length;
        }

        public void setMin_title_length(int min_title_length) {
            this.min_title_length = min_title_length;
        }

        public int getMax_title_length() {
            return max_title_length;
        }

        public void setMax_title_length(int max_title_length) {
            this.max_title_length = max_title_length;
        }

        public int getMin_content_length() {
            return min_content_length;
        }

        public void setMin_content_length(int min_content_length) {
            this.min_content_length = min_content_length;
        }

        public int getMax_content_length() {
            return max_content_length;
        }

        public void setMax_content_length(int max_content_length) {
            this.max_content_length = max_content_length;
        }

        public int getMax_image_count() {
            return max_image_count;
        }

        public void setMax_image_count(int max_image_count) {
            this.max_image_count = max_image_count;
        }

        public int getMax_video_count() {
            return max_video_count;
        }

        public void setMax_video_count(int max_video_count) {
            this.max_video_count = max_video_count;
        }

        public int getMin_video_second() {
            return min_video_second;
        }

        public void setMin_video_second(int min_video_second) {
            this.min_video_second = min_video_second;
        }

        public int getMax_video_second() {
            return max_video_second;
        }

        public void setMax_video_second(int max_video_second) {
            this.max_video_second = max_video_second;
        }

        public String getImage_file_types() {
            return image_file_types;
        }

        public void setImage_file_types(String image_file_types) {
            this.image_file_types = image_file_types;
        }

        public String getVideo_file_types() {
            return video_file_types;
        }

        public void setVideo_file_types(String video_file_types) {
            this.video_file_types = video_file_types;
        }

    }

}
