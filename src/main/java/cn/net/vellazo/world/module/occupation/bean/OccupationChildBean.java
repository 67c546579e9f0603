/*
 * Name/value pair shown as one condition of an occupation.
 */
package cn.net.vellazo.world.module.occupation.bean;

/**
 * @Description :判断条件类
 */
public class OccupationChildBean{
    public String name;
    public String value;
}
