/*
 * Bundles the content a share action can refer to (a post, a circle, a topic, a person, a live
 * video, a circle reply, a money-share image and a generic ShareBean) with two ints, liveId and
 * shareType. Callers fill it with the no-arg constructor and setters. It crosses Android component
 * boundaries as a Parcelable: writeToParcel writes ten values in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Nothing here links
 * shareType to which bean is set, so any field may be null or left unused.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.net.vellazo.world.share.bean.ShareBean;

public class GfanShareBean implements Parcelable {

    /**
     * Every reference field starts out null, and writeParcelable and readParcelable carry a null
     * through a parcel as null.
     */
    private PostBean postBean;

    private GcReceiveMoneyShareImageBean gcReceiveMoneyShareImageBean;

    private NewCircleBean circleBean;

    private NewTopicBean topicBean;

    private OtherPeopleBean peopleBean;

    private VideoLiveBean liveBean;

    private ReplyCircleDetailBean replyCircleDetailBean;

    /**
     * Both ints default to 0 when never set, and 0 is what gets parcelled in that case.
     */
    private int liveId;

    private int shareType;

    private ShareBean shareBean;

    /**
     * Reads follow writeToParcel exactly, seven beans, then liveId, then shareType, then
     * shareBean; adding, removing or reordering a field on only one side shifts every later read
     * onto the wrong bytes.
     */
    protected GfanShareBean(Parcel in) {
        // Each read passes its own type's class loader so the Parcel can rebuild that concrete
        // class from the name written beside it.
        postBean = in.readParcelable(PostBean.class.getClassLoader());
        gcReceiveMoneyShareImageBean = in.readParcelable(GcReceiveMoneyShareImageBean.class.getClassLoader());
        circleBean = in.readParcelable(NewCircleBean.class.getClassLoader());
        topicBean = in.readParcelable(NewTopicBean.class.getClassLoader());
        peopleBean = in.readParcelable(OtherPeopleBean.class.getClassLoader());
        liveBean = in.readParcelable(VideoLiveBean.class.getClassLoader());
        replyCircleDetailBean = in.readParcelable(ReplyCircleDetailBean.class.getClassLoader());
        liveId = in.readInt();
        shareType = in.readInt();
        shareBean = in.readParcelable(ShareBean.class.getClassLoader());
    }

    /**
     * Used when building a bean to share, after which the setters fill in only the fields that
     * apply.
     */
    public GfanShareBean() {
    }

    @Override
    public int describeContents() {
        // 0 means none of the written values holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are forwarded unchanged to each nested bean, so their own writeToParcel sees
        // the same flags.
        dest.writeParcelable(postBean, flags);
        dest.writeParcelable(gcReceiveMoneyShareImageBean, flags);
        dest.writeParcelable(circleBean, flags);
        dest.writeParcelable(topicBean, flags);
        dest.writeParcelable(peopleBean, flags);
        dest.writeParcelable(liveBean, flags);
        dest.writeParcelable(replyCircleDetailBean, flags);
        dest.writeInt(liveId);
        dest.writeInt(shareType);
        dest.writeParcelable(shareBean, flags);
    }

    /**
     * Android uses this static field to rebuild instances, and newArray makes typed arrays for
     * parcelled arrays.
     */
    public static final Creator<GfanShareBean> CREATOR = new Creator<GfanShareBean>() {
        @Override
        public GfanShareBean createFromParcel(Parcel in) {
            return new GfanShareBean(in);
        }

        @Override
        public GfanShareBean[] newArray(int size) {
            return new GfanShareBean[size];
        }
    };

    public GcReceiveMoneyShareImageBean getGcReceiveMoneyShareImageBean() {
        return gcReceiveMoneyShareImageBean;
    }

    public void setGcReceiveMoneyShareImageBean(GcReceiveMoneyShareImageBean gcReceiveMoneyShareImageBean) {
        this.gcReceiveMoneyShareImageBean = gcReceiveMoneyShareImageBean;
    }

    public ReplyCircleDetailBean getReplyCircleDetailBean() {
        return replyCircleDetailBean;
    }

    public void setReplyCircleDetailBean(ReplyCircleDetailBean replyCircleDetailBean) {
        this.replyCircleDetailBean = replyCircleDetailBean;
    }

    public VideoLiveBean getLiveBean() {
        return liveBean;
    }

    public void setLiveBean(VideoLiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public PostBean getPostBean() {
        return postBean;
    }

    public void setPostBean(PostBean postBean) {
        this.postBean = postBean;
    }

    public NewCircleBean getCircleBean() {
        return circleBean;
    }

    public void setCircleBean(NewCircleBean circleBean) {
        this.circleBean = circleBean;
    }

    public NewTopicBean getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(NewTopicBean topicBean) {
        this.topicBean = topicBean;
    }

    public OtherPeopleBean getPeopleBean() {
        return peopleBean;
    }

    public void setPeopleBean(OtherPeopleBean peopleBean) {
        this.peopleBean = peopleBean;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }
}
