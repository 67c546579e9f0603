/*
 * Fetches a user's released posts page by page, deletes a post, changes a post's visibility, and
 * restores the first page from the local cache. The refresh sets mPageIndex to 1, and each success
 * raises it so the load-more method asks for the next page. Load-more does nothing until a refresh
 * has succeeded. Only first-page results are written to the cache, which setCacheIssueData later
 * reads back.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeppleFmPostBean;
import cn.net.vellazo.world.bean.MineIssueUpdatePostPubOrPriBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class MineIssueReleasePresenter extends MineIssueReleaseContacts.AbPresenter {


    /**
     * Taken once from ManagerFactory. It holds the JSON of the last successful first page under
     * SP_MINE_ISSUE_ISSUE.
     */
    private final CacheManager cacheInfoManager;

    public MineIssueReleasePresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getIssueReleaseData(Map<String, String> map) {
        // Always requests page 1, and writes the page keys into the caller's map.
        mPageIndex = 1;
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getCircleOtherPepPostData(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<CircleOtherPeppleFmPostBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleOtherPeppleFmPostBean>> listBaseResponse) {
                        if (mView != null) {
                            if (listBaseResponse.isSuccess()) {
                                // The index becomes 2, so the next load-more asks for page 2. A
                                // reported failure leaves it at 1.
                                mPageIndex++;

                                // Replaces any cached first page. Later pages are never cached.
                                cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_ISSUE_ISSUE, JsonUtils.toJson(listBaseResponse.getResult()));

                                mView.onSuccessIssueReleaseDate(listBaseResponse);
                            } else {
                                mView.onFailureIssueReleaseDate(listBaseResponse);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onLoadError(msg);
                        }
                    }
                });
    }

    @Override
    public void getIssueReleaseMoreData(Map<String, String> map) {
        // An index of 1 or less means no refresh has succeeded yet, so no request is sent.
        if (mPageIndex <= 1) {
            return;
        }
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        // Uses the same endpoint as the refresh, told apart only by page_no. For example, the
        // second load-more after a refresh sends 3.
        startHttpTask(createApiRequestServiceLogin().getCircleOtherPepPostData(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<CircleOtherPeppleFmPostBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleOtherPeppleFmPostBean>> listBaseResponse) {
                        if (mView != null) {
                            if (listBaseResponse.isSuccess()) {
                                mPageIndex++;
                                mView.onSuccessIssueReleaseMoreDate(listBaseResponse);
                            } else {
                                mView.onFailureIssueReleaseMoreDate(listBaseResponse);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onLoadError(msg);
                        }
                    }
                });
    }

    @Override
    public void deleteIssuePostData(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().deleteIssuePost(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // A delete response that reports failure is dropped without any view
                        // callback. Only transport failures reach onError.
                        if (mView != null && baseResponse.isSuccess()) {
                            mView.onSuccessIssuePost(baseResponse);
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

    @Override
    public void updatePostPubOrPri(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().updateIssuePostPubOrPri(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<MineIssueUpdatePostPubOrPriBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineIssueUpdatePostPubOrPriBean> baseResponse) {
                        // Unlike delete, a response with isSuccess() false goes to the view too,
                        // which closes the progress and shows the reason.
                        if (mView != null) {
                            mView.onSuccessUpdatePostPubOrPri(baseResponse);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            // The boolean passed with the message is true here, as in the delete
                            // and circle-data failure paths.
                            mView.onError(msg, true);
                        }
                    }
                });
    }

    @Override
    public void setCacheIssueData() {
        // An empty or missing cache entry leaves the view uncalled.
        String value = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_ISSUE_ISSUE);
        if (mView != null && !TextUtils.isEmpty(value)) {
            mView.setCacheIssueData(JsonUtils.fromJsonList(value, CircleOtherPeppleFmPostBean.class));
        }
    }
}
