package cn.net.vellazo.world.bean;

/**
 * Describe : 首页关注下拉
 * 内容和主页的关注一样
 */
public class HomeConcernBean2 extends HomeConcernBean.ThreadBean {
}
