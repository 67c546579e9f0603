/*
 * Fetches the profit record list in one request and routes the outcome to the view. A successful
 * response goes to onSuccessRecentIncome, a server-reported failure to onFailRecentIncome, and a
 * transport failure to onError. No page counter or cache is involved.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.RecentIncomesBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class RecentIncomePresenter  extends RecentIncomeContacts.AbPresent {


    public RecentIncomePresenter(Context context) {
        super(context);
    }

    @Override
    public void getData(Map<String, Object> map) {

        startHttpTask(createApiRequestServiceLogin().getProfitRecord(
                RequestBodyUtils.getInstance().getRequestObjBody(null)),
                new ServerResponseCallBack<BaseResponse<List<RecentIncomesBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RecentIncomesBean>> t) {
                        // The response is dropped if no view is attached when it arrives.
                        if (mView != null) {
                            if (t.isSuccess()) {
                                mView.onSuccessRecentIncome(t);
                            } else {
                                mView.onFailRecentIncome(t);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            // A transport failure passes its message with false as the second
                            // argument.
                            mView.onError(message,false);
                        }
                    }
                });

    }
}
