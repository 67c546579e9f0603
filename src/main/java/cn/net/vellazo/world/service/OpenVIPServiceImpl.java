package cn.net.vellazo.world.service;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MemberPayBean;
import cn.net.vellazo.world.bean.VipMemberPackageBean;
import cn.net.vellazo.world.eventbus.PayOkEvent;
import cn.net.vellazo.world.manager.ActivityManager;
import cn.net.vellazo.world.pay.WXPayControl;
import cn.net.vellazo.world.retrofit.ApiService;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.router.OpenVIPService;
import cn.net.vellazo.world.utils.HttpRequest;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.dialog.VipPayFailDialog;
import cn.net.vellazo.world.utils.dialog.VipPaySuccessDialog;
import cn.net.vellazo.world.widget.popwindow.OpenVipPupwindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Membership purchase flow: fetch the packages, show the picker popup, create a payment order,
 * then either settle with jewels or hand off to WeChat Pay and confirm the order afterwards.
 */
public class OpenVIPServiceImpl implements OpenVIPService {


    private Context context;
    private OpenVipPupwindow openVipPupwindow;
    /**
     * Out-trade number of the latest order. payResult reads it to query the order status after
     * WeChat Pay returns.
     */
    private String paymentSn;

    @Override
    public void showOpenVIPDialog(int jewel) {
        // The activity is captured before the request. Later dialogs use it even if another
        // activity has become current by the time the reply arrives.
        Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();

        HttpRequest.getInstance().startHttpTask(HttpRequest.getInstance()
                        .getApi(ApiService.class)
                        .getVipMemberPackage(RequestBodyUtils.getInstance()
                                .getRequestBody(null)),
                new ServerResponseCallBack<BaseResponse<List<VipMemberPackageBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<VipMemberPackageBean>> response) {
                new Handler().postDelayed(() -> {
                    // The popup appears only for a non-empty package list. Request failures are
                    // silent.
                    if (response.isSuccess() && Utils.checkListNotNull(response.getResult())) {
                        List<VipMemberPackageBean> vipMemberPackages = response.getResult();
                        showPayDialog(currentActivity, vipMemberPackages, jewel);
                    }
                }, 1000 - System.currentTimeMillis());
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void payMethod(String channel, String packageId, int jewel) {

        Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
        // With no live activity there is nowhere to show the result dialogs, so no order is
        // created.
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("channel", "wx");
        params.put("packageId", packageId);
        params.put("jewel", jewel);

        HttpRequest.getInstance().startHttpTask(HttpRequest.getInstance()
                        .getApi(ApiService.class)
                        .getMemberPay(RequestBodyUtils.getInstance()
                                .getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<MemberPayBean>>() {
            @Override
            public void onSuccess(BaseResponse<MemberPayBean> response) {
                new Handler().postDelayed(() -> {
                    if (response.isSuccess() && response.getResult() != null) {
                        // Stored before branching, so the later status query refers to this order.
                        paymentSn = response.getResult().getOutTradeNo();
                        // Channel "jewel" means the server already settled the order with jewels.
                        // Success is shown right away and there is no WeChat step. Any other
                        // channel passes the whole bean to WXPayControl.
                        if ("jewel".equals(response.getResult().getChannel())) {
                            ToastUtil.showToast(context, "支付成功");
                            EventBus.getDefault().post(new PayOkEvent());
                            new VipPaySuccessDialog(currentActivity, R.style.dialog, (dialog, isConfirm) -> {
                                if (isConfirm) {
                                    dialog.dismiss();
                                }
                            }).show();
                        } else {
                            WXPayControl.startWechatPay(response.getResult());
                        }
                    } else {
                        // A server-side failure is shown as the server returned it.
                        ToastUtil.showToast(context, response.getErrorMsg());
                    }
                }, 1000 - System.currentTimeMillis());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }

    @Override
    public void payResult(int errCode) {
        // WeChat pay result codes: -1 failed, -2 cancelled by user, 0 succeeded
        switch (errCode) {
            case -1:
                ToastUtil.showToast(context, "支付失败");
                break;
            case -2:
                ToastUtil.showToast(context, "取消支付");
                break;
            // On success the event is posted at once, and the order status is fetched one second
            // later. The dialog shown depends on that server status, not on this code.
            case 0:
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new PayOkEvent());
                new Handler().postDelayed(() -> {
                    getOrder(paymentSn);
                }, 1000);
                break;
            default:
                break;
        }

    }

    /**
     * 获取订单信息
     *
     * @param paymentSn
     */
    private void getOrder(String paymentSn) {
        // getOrder does nothing if no activity is alive when the delayed query fires.
        Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("paymentSn", paymentSn);

        HttpRequest.getInstance()
                .startHttpTask(HttpRequest.getInstance()
                                .getApi(ApiService.class)
                                .getOrderInfo(RequestBodyUtils.getInstance()
                                        .getRequestObjBody(params)),
                        new ServerResponseCallBack<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                new Handler().postDelayed(() -> {
                                    if (response.isSuccess() && response.getResult() != null) {
                                        // The result must be a Boolean. Any other type throws
                                        // ClassCastException here.
                                        boolean status = (Boolean) response.getResult();
                                        // The package popup is closed whether the order paid or
                                        // not, before the success or fail dialog is shown.
                                        if (openVipPupwindow != null) {
                                            openVipPupwindow.dismiss();
                                        }
                                        if (status) {
                                            new VipPaySuccessDialog(currentActivity, R.style.dialog, (dialog, isConfirm) -> {
                                                if (isConfirm) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                        } else {
                                            new VipPayFailDialog(currentActivity, R.style.dialog, (dialog, isConfirm) -> {
                                                if (isConfirm) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                        }
                                    }
                                }, 1000 - System.currentTimeMillis());
                            }

                            @Override
                            public void onFailure(String msg) {

                            }
                        });
    }

    /**
     * 显示开通会员套餐弹窗
     *
     * @param activity
     */
    private void showPayDialog(Activity activity, List<VipMemberPackageBean> memberPackageBeanList, int jewel) {
        // Each call replaces the field, so getOrder closes only the latest popup.
        openVipPupwindow = new OpenVipPupwindow(activity, memberPackageBeanList, jewel);
        openVipPupwindow.showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        openVipPupwindow.setClickListener(new OpenVipPupwindow.ClickListener() {
            @Override
            public void submit(String packageId, int jewel) {
                // Submitting goes straight to payMethod with the chosen package and jewel count.
                payMethod("wx", packageId, jewel);
            }
        });
    }

    @Override
    public void init(Context context) {
        // Stores the context that the toasts in this class use.
        this.context = context;
    }
}
