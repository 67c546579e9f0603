/*
 * Fieldless type whose constructor just calls the Object constructor.
 */
package cn.net.vellazo.world.eventbus;

//刷新我关注的话题列表
public class RefreshMyConcernTopicEB {
    public RefreshMyConcernTopicEB() {
        super();
    }
}
