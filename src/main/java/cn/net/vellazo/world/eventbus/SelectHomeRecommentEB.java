/*
 * Carries no data; its constructor simply calls the Object constructor.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 首页推荐数据
 */
public class SelectHomeRecommentEB {
    public SelectHomeRecommentEB(){
        super();
    }
}
