/*
 * Event holding the selected channel's name and its position, with the position kept as a string
 * rather than an int.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 频道排序页选中频道
 */
public class GetChannelIdEvent {
    private String channelName;
    private String position;

    public GetChannelIdEvent(String channelName, String position) {
        this.channelName = channelName;
        this.position = position;
    }

    public String getChannelName() {
        return channelName;
    }
}
