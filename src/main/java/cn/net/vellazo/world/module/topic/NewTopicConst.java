package cn.net.vellazo.world.module.topic;

/**
 * Type codes used for the new topic content; VOTE shares "TP02" with TopicConstant.TOPIC_VOTE.
 */
public class NewTopicConst {

    // TP11 机锋世界应用
    public final static String APPLICATION = "TP11";

    // TP08 社区
    public final static String CIRCLE = "TP08";

    // TP02 投票
    public final static String VOTE = "TP02";

    // TP06 帖子
    public final static String THREAD = "TP06";

    // TP07 精选
    public final static String SELECT = "TP07";

    // TP12热门话题
    public final static String TOPIC = "TP12";

    // TP13 banner
    public final static String BANNER = "TP13";

}
