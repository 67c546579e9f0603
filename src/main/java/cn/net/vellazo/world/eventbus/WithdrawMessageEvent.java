package cn.net.vellazo.world.eventbus;

/**
 * 用于更新提现界面
 */
public class WithdrawMessageEvent {
}
