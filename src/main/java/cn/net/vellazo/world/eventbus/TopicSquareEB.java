/*
 * Pairs a topic id with a follow value held as an int rather than a boolean.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 关注/取关话题内容
 */
public class TopicSquareEB {
    private int topicId;
    /**
     * Any int is accepted here; nothing in this class limits follow to particular values.
     */
    private int follow;

    public TopicSquareEB(int topicId, int follow) {
        this.topicId = topicId;
        this.follow = follow;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}
