package cn.net.vellazo.world.eventbus;

/**
 * 看个人主页--在我的首页接受到推送的消息，request_sign=1--》show电子签名框
 */
public class RequestSignEvent {
}
