/*
 * Empty class with no fields and only the implicit default constructor.
 */
package cn.net.vellazo.world.eventbus;

public class OpenDrawerEvent {
    //打开侧边栏踢返回键
}
