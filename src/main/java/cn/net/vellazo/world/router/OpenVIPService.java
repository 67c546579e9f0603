/*
 * Routing service that shows the membership plan dialog, starts payment for a chosen channel and
 * package, and receives the payment result code.
 */
package cn.net.vellazo.world.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 开通会员：选套餐、下单支付、处理微信支付结果
 */
public interface OpenVIPService extends IProvider {
    void showOpenVIPDialog(int jewel);

    void payMethod(String channel, String packageId, int jewel);

    void payResult(int errCode);
}
