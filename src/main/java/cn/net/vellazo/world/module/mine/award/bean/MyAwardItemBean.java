/*
 * Bean holding one public int, type, which the constructor sets.
 */
package cn.net.vellazo.world.module.mine.award.bean;

public class MyAwardItemBean {

    public MyAwardItemBean(int type) {
        this.type = type;
    }

    public int type;
}
