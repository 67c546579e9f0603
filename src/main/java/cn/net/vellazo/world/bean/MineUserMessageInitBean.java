/*
 * Holds two int values. Note that nickName is an int, not a text name.
 */
package cn.net.vellazo.world.bean;

public class MineUserMessageInitBean {
    private int nickName;
    private int sex;

    public int getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }
}
