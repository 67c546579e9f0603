/*
 * Fieldless type; the constructor only calls super.
 */
package cn.net.vellazo.world.eventbus;

//是否点击了“搜索记录”
public class SearchIsHistoryEvent {
    public SearchIsHistoryEvent() {
        super();
    }
}
