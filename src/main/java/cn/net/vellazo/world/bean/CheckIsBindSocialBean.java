package cn.net.vellazo.world.bean;

public class CheckIsBindSocialBean {
}
