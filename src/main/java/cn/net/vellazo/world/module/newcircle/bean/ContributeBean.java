/*
 * Plain holder of a status code, a message and a tip.
 */
package cn.net.vellazo.world.module.newcircle.bean;

public class ContributeBean {
    public int status;
    public String message;
    public String tip;
}
