/*
 * Holds a single tab position in a public field, set by the constructor and still writable
 * afterwards.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 在综合界面改变tab页签
 */
public class OnSearchResultAllChangeTabEvent {
    public int position;
    public OnSearchResultAllChangeTabEvent(int position){
        this.position=position;
    }
}
