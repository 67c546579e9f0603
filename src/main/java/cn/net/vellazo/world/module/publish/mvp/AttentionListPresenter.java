/*
 * Requests one page of followed users for a keyword and passes either the result or an error
 * message to the attached view.
 */
package cn.net.vellazo.world.module.publish.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AttentionResponseBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.Map;

public class AttentionListPresenter extends AttentionListContacts.AbPresenter {


    public AttentionListPresenter(Context context) {
        super(context);
    }


    @Override
    public void getFollowList(String search, int page_no, int page_size , long follow_id, boolean isFirst) {

        // The keyword and paging values go into one map, which is sent as an object request body;
        // isFirst is not sent but is handed back to the view unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", search);
        map.put("page_no", page_no);
        map.put("page_size", page_size);

        startHttpTask(createApiRequestServiceLogin()
                .getFollowList(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<AttentionResponseBean>>() {
            @Override
            public void onSuccess(BaseResponse<AttentionResponseBean> response) {
                // Nothing is delivered when no view is attached; a server-side failure and a
                // transport failure both end in onError with the same flag.
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.showAttentionList(response.getResult().getUser_list(),response.getResult().getCount(), isFirst);
                    } else {
                        mView.onError(response.getErrorMsg(), true);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }

        });
    }


}
