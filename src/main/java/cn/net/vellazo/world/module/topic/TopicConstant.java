/*
 * Holds the string codes TP01 to TP06 for topic kinds.
 */
package cn.net.vellazo.world.module.topic;

public class TopicConstant {

    // TP01 短文
    public final static String TOPIC_SHORT = "TP01";

    public final static String TOPIC_VOTE = "TP02";

    public final static String TOPIC_MEDIA = "TP03";

    public final static String TOPIC_THREAD = "TP04";

    public final static String TOPIC_PRODUCT = "TP05";

    /**
     * TP06 is also NewTopicConst.THREAD, and TP02 is also NewTopicConst.VOTE, so the two sets of
     * codes overlap.
     */
    public final static String TOPIC_CONTENT = "TP06";
}
