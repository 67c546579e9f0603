package cn.net.vellazo.world.eventbus;

/**
 * 支付完成
 */
public class PayOkEvent {
}
