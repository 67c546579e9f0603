/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 更新圈子主页
 */
public class OnUpdateCircleMainModuleEvent {
    public OnUpdateCircleMainModuleEvent(){
        super();
    }
}
