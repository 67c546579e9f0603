/*
 * Has no index field, unlike MainTabSelectedEB; it holds nothing.
 */
package cn.net.vellazo.world.eventbus;

public class MainTabSelected {

    public MainTabSelected() {

    }
}
