/*
 * Presenter that claims the reward behind a push popup button. It sends the parameter map as a
 * request body and reacts on the Activity it was built with.
 */
package cn.net.vellazo.world.push.mvp;

import android.app.Activity;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MainListRewardBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import java.util.List;
import java.util.Map;

public class PushPopPresent extends PushPopContacts.AbPresent {
    /**
     * The activity is kept so that toasts can be shown on it after the request returns.
     */
    private Activity activity ;

    public PushPopPresent(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void getReceive(Map<String, Object> param) {
        // The map is wrapped by RequestBodyUtils, and the result is handled directly with toasts
        // instead of through the IView callbacks.
        startHttpTask(createApiRequestServiceLogin()
                .getReceive(RequestBodyUtils.getInstance().getNewSearchRequestBodyObj(param)), new ServerResponseCallBack<BaseResponse<List<MainListRewardBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MainListRewardBean>> response) {
                if (response.isSuccess()) {
                    // Only the first item of a non-empty result counts. Its message is the reward
                    // amount shown in the toast, and an empty message shows nothing.
                    if (Utils.checkListNotNull(response.getResult())){
                        MainListRewardBean mainListRewardBean = response.getResult().get(0);
                        if (!TextUtils.isEmpty(mainListRewardBean.getMessage())){
                            ToastUtil.showToast(activity,"恭喜您获得原力："+ mainListRewardBean.getMessage());
                        }

                    }
                } else {
                    // When the server reports failure, its error message is shown.
                    ToastUtil.showToast(activity, response.getErrorMsg());
                }
            }

            // Network failures are dropped and the user sees no message.
            @Override
            public void onFailure(String message) {
            }
        });

    }

}
