/*
 * Loads a user's collected items and praise list page by page from the server, and keeps copies of
 * them in a local cache so a screen can show something before the network answers. Each refresh
 * method sets mPageIndex back to 1 and asks for page 1. A successful response moves the index to
 * 2, and only then will the matching "more" method send a request. The collected-items and praise
 * lists share one mPageIndex, so refreshing either one restarts paging for both. Results reach the
 * view only while mView is non-null, and both setCache methods read back what the success
 * callbacks saved.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.IssueCollectBean;
import cn.net.vellazo.world.bean.PraiseAFragmentBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class MineIssuePresenter extends MineIssueContacts.AbPresenter {


    /**
     * Taken once from ManagerFactory. Stores the JSON text of result lists under CfSpUtils keys,
     * and saveOrUpdate replaces whatever the key held before.
     */
    private final CacheManager cacheInfoManager;

    public MineIssuePresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    /**
     * Sends the map with no paging keys added. Every response that arrives goes to
     * onSuccessUserInfoCircle without an isSuccess check, so the view must check it. Transport
     * failures go to onError with true.
     */
    @Override
    public void getUserInfoCircleData(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getCircleListData(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleOtherPeopleCircleDataBean>> circleOtherPeopleCircleDataBeanBaseResponse) {
                        if (mView != null) {
                            mView.onSuccessUserInfoCircle(circleOtherPeopleCircleDataBeanBaseResponse);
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
    public void getMyCollectData(Map<String, String> map) {
        // The index is reset before the keys are written, so this request always carries
        // page_no=1. The caller's map is changed in place and keeps the page keys afterwards.
        mPageIndex = 1;
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));

        String uid = map.get("uid");
        // With no uid the method returns without a request or any view callback. The index has
        // already been reset and the map already filled by this point.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // The ids are compared as strings. For example, user id 42 becomes "42": it matches a uid
        // of "42" but not "042", and a mismatch takes the other-user endpoint.
        String selfUid = String.valueOf(UserInfoControl.getUserId());
        if (uid.equals(selfUid)) {
            //看自己的收藏  需要缓存
            startHttpTask(createApiRequestServiceLogin().getIssueCollectData(RequestBodyUtils.getInstance().getRequestBody(map)),
                    new ServerResponseCallBack<BaseResponse<List<IssueCollectBean>>>() {
                        @Override
                        public void onSuccess(BaseResponse<List<IssueCollectBean>> listBaseResponse) {
                            if (mView != null) {
                                if (listBaseResponse.isSuccess()) {

                                    // Only the logged-in user's own first page is cached. It
                                    // replaces any earlier first-page copy.
                                    cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_ISSUE_COLLECT, JsonUtils.toJson(listBaseResponse.getResult()));

                                    // Moves the index from 1 to 2, which makes the next
                                    // getMyCollectMoreData call ask for page 2.
                                    mPageIndex++;
                                    mView.onSuccessCollectFmDate(listBaseResponse);
                                } else {
                                    // A response that arrives but reports failure leaves the index
                                    // unchanged, so load-more stays blocked.
                                    mView.onFailureCollectFmDate(listBaseResponse);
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
        } else {
            // Another user's collection uses the same paging but writes nothing to the cache.
            startHttpTask(createApiRequestServiceLogin().getOtherIssueCollectData(RequestBodyUtils.getInstance().getRequestBody(map)),
                    new ServerResponseCallBack<BaseResponse<List<IssueCollectBean>>>() {
                        @Override
                        public void onSuccess(BaseResponse<List<IssueCollectBean>> listBaseResponse) {
                            if (mView != null) {
                                if (listBaseResponse.isSuccess()) {
                                    mPageIndex++;
                                    mView.onSuccessCollectFmDate(listBaseResponse);
                                } else {
                                    mView.onFailureCollectFmDate(listBaseResponse);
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


    }

    @Override
    public void getMyCollectMoreData(Map<String, String> map) {
        // Ignores load-more until a refresh has succeeded and raised the index above 1. Without
        // this guard, page 1 could be requested twice, or an index left from the praise list could
        // be used.
        if (mPageIndex <= 1) {
            return;
        }
        // Sends the current index. After one refresh and one successful load-more, this is 3.
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        String uid = map.get("uid");
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        String selfUid = String.valueOf(UserInfoControl.getUserId());
        if (uid.equals(selfUid)) {
            startHttpTask(createApiRequestServiceLogin().getIssueCollectData(RequestBodyUtils.getInstance().getRequestBody(map)),
                    new ServerResponseCallBack<BaseResponse<List<IssueCollectBean>>>() {
                        @Override
                        public void onSuccess(BaseResponse<List<IssueCollectBean>> listBaseResponse) {
                            if (mView != null) {
                                if (listBaseResponse.isSuccess()) {

                                    // The more-cache key holds only the latest page, not all of
                                    // them. After pages 2 and 3 load, it contains page 3 alone.
                                    cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_ISSUE_COLLECT_MORE, JsonUtils.toJson(listBaseResponse.getResult()));

                                    mPageIndex++;
                                    mView.onSuccessCollectFmMoreDate(listBaseResponse);
                                } else {
                                    mView.onFailureCollectFmMoreData(listBaseResponse);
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
        } else {
            startHttpTask(createApiRequestServiceLogin().getOtherIssueCollectData(RequestBodyUtils.getInstance().getRequestBody(map)),
                    new ServerResponseCallBack<BaseResponse<List<IssueCollectBean>>>() {
                        @Override
                        public void onSuccess(BaseResponse<List<IssueCollectBean>> listBaseResponse) {
                            if (mView != null) {
                                if (listBaseResponse.isSuccess()) {
                                    mPageIndex++;
                                    mView.onSuccessCollectFmMoreDate(listBaseResponse);
                                } else {
                                    mView.onFailureCollectFmMoreData(listBaseResponse);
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


    }

    @Override
    public void getMyPraiseA(Map<String, String> map) {
        // Same paging as the collected-items refresh, and it uses the same shared mPageIndex.
        mPageIndex = 1;
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getPraiseAData(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<PraiseAFragmentBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<PraiseAFragmentBean>> listBaseResponse) {
                        if (mView != null) {
                            if (listBaseResponse.isSuccess()) {

                                // The praise first page is cached on every success, whichever uid
                                // the map carries.
                                cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_ISSUE_PRISE, JsonUtils.toJson(listBaseResponse.getResult()));

                                mPageIndex++;
                                mView.onSuccessMyPriseA(listBaseResponse);
                            } else {
                                mView.onFailureMyPriseA(listBaseResponse);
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
    public void getMyPraiseAMore(Map<String, String> map) {
        if (mPageIndex <= 1) {
            return;
        }
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        // Extra praise pages advance the index but are not cached.
        startHttpTask(createApiRequestServiceLogin().getPraiseAData(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<PraiseAFragmentBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<PraiseAFragmentBean>> listBaseResponse) {
                        if (mView != null) {
                            if (listBaseResponse.isSuccess()) {
                                mPageIndex++;
                                mView.onSuccessMyPriseAMore(listBaseResponse);
                            } else {
                                mView.onFailureMyPriseAMore(listBaseResponse);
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
    public void setCacheMyCollectData() {
        // moreValue is read even when it is empty. It is parsed only if the first-page cache value
        // is present, and then passed along as it stands.
        String value = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_ISSUE_COLLECT);
        String moreValue = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_ISSUE_COLLECT_MORE);
        // Nothing reaches the view until an own-collection refresh has stored a first page.
        if (mView != null && !TextUtils.isEmpty(value)) {
            mView.setCacheCollectFmData(JsonUtils.fromJsonList(value, IssueCollectBean.class), JsonUtils.fromJsonList(moreValue, IssueCollectBean.class));
        }
    }

    @Override
    public void setCache() {

        // Only the first praise page is restored. An empty or missing entry means the view is not
        // called.
        String v = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_ISSUE_PRISE);
        if (mView != null && !TextUtils.isEmpty(v)) {
            mView.setCache(JsonUtils.fromJsonList(v, PraiseAFragmentBean.class));
        }
    }
}
