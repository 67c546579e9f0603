package cn.net.vellazo.world.service;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.manager.ActivityManager;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.ApiService;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.router.JdShopService;
import cn.net.vellazo.world.utils.HttpRequest;
import cn.net.vellazo.world.utils.NetUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.loading.PictureDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens shop links. The link request goes out only when there is a live activity, the user is
 * logged in and the network is up.
 */
public class JdShopServiceImpl implements JdShopService {

    private Context context;

    @Override
    public void openJdShop(String shopId) {
        Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
        PictureDialog mPictureDialog = new PictureDialog(currentActivity);
        mPictureDialog.show();
        // This overload only shows the loading dialog for one second. It does not use shopId.
        new Handler().postDelayed(mPictureDialog::dismiss,1000);
    }

    @Override
    public void openJdShop(String shopUrl, String materialId) {
        Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
        // Without a live activity there is nothing to host the dialog or the toast, so nothing is
        // done.
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        if (!NetUtils.isNetworkConnected(currentActivity)) {
            ToastUtil.showToast(currentActivity, "请检查网络连接");
            return;
        }
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("appKey", "YOUR_APP_KEY");
        mHashMap.put("appId", "YOUR_APP_ID");
        mHashMap.put("couponUrl", shopUrl);
        mHashMap.put("materialId", materialId);
        // The start time sets the delay below so the dialog stays up about one second in total. A
        // reply after 300 ms waits the remaining 700 ms. If the reply takes longer than 1000 ms
        // the delay is negative, and Handler runs the task at once.
        long startTime = System.currentTimeMillis();
        PictureDialog mDialog = new PictureDialog(currentActivity);
        mDialog.show();
        HttpRequest.getInstance().startHttpTask(HttpRequest.getInstance().getApi(ApiService.class).getShopJdClickUrlUrl(
                RequestBodyUtils.getInstance().getRequestBody(mHashMap))
                , new ServerResponseCallBack<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        new Handler().postDelayed(() -> {
                            // Opens the returned link; falls back to jumpJd when the server reports
                            // failure or returns an empty link. The dialog is dismissed on every path.
                            if (!baseResponse.isSuccess() || TextUtils.isEmpty(baseResponse.getResult())) {
                                jumpJd(shopUrl, materialId);
                            } else {
                                RouterUtils.getInstance().intentPage(baseResponse.getResult());
                            }
                            mDialog.dismiss();
                        }, 1000 - (System.currentTimeMillis() - startTime));
                    }

                    @Override
                    public void onFailure(String msg) {
                        new Handler().postDelayed(() -> {
                            // A request failure also falls back to jumpJd, with the same
                            // one-second minimum for the dialog.
                            jumpJd(shopUrl, materialId);
                            mDialog.dismiss();
                        }, 1000 - (System.currentTimeMillis() - startTime));
                    }
                });

    }

    private void jumpJd(String shopUrl, String materialId) {
        if (!TextUtils.isEmpty(shopUrl)) {
            RouterUtils.getInstance().intentPage(shopUrl);
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
