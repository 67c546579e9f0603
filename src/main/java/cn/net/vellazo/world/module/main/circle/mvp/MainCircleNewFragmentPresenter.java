/*
 * Requests one circle from the server and tells the view through hasAttentionCircle whether the
 * list came back non-empty.
 */
package cn.net.vellazo.world.module.main.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainCircleNewFragmentPresenter extends MainCircleNewContacts.AbPresenter {
    public MainCircleNewFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void getCircleList() {
        Map<String, String> map = new HashMap<>();
        // Page 1 with a page size of 1 is enough, because only whether any entry exists is used.
        map.put("page", String.valueOf(1));
        map.put("pageSize", String.valueOf(1));
        startHttpTask(createApiRequestServiceLogin().getCircleListData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {
                if (null != mView && response.isSuccess()) {
                    // A null or empty result gives false, and one or more entries give true.
                    mView.hasAttentionCircle(response.getResult() != null && !response.getResult().isEmpty());
                }
            }

            // Network failures are dropped, and so are non-success responses above, so the view
            // gets a call only when the request succeeds.
            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }
}
