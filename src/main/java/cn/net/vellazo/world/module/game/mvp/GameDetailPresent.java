/*
 * Implements the game detail presenter: each method sends a parameter map as a request body
 * through startHttpTask. Detail and gift results go back to the view only when mView is set, with
 * success decided by the response flag, while the two download reports ignore their results. The
 * cache manager is fetched once from the factory singleton at construction.
 */
package cn.net.vellazo.world.module.game.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.Map;

public class GameDetailPresent extends GameDetailContacts.AbPresent {

    private final CacheManager cacheInfoManager;

    public GameDetailPresent(Context mContext) {
        super(mContext);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getGameDetail(int gameId) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent under the game_id key, and the callback increments mPageIndex on every
        // successful load.
        params.put("game_id", gameId);
        startHttpTask(createApiRequestServiceLogin().getGameDetail(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<GameDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GameDetailBean> data) {
                        if (mView != null) {
                            if (data.isSuccess()) {
                                mView.showGameDetail(data.getResult());
                                mPageIndex++;
                            } else {
                                // A rejected response reaches the view twice: whole through
                                // showGameDetailFailed, and as its error message through
                                // onLoadError.
                                mView.showGameDetailFailed(data);
                                mView.onLoadError(data.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            // A transport failure uses the string overload and the same load error
                            // path.
                            mView.showGameDetailFailed(error);
                            mView.onLoadError(error);
                        }
                    }
                });
    }


    @Override
    public void updateDownloadDetail(int gameId, String downloadUrl, int type, String fileSize, int versionCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("game_id", gameId);
        params.put("download_url", downloadUrl);
        params.put("type", type);
        params.put("filesize", fileSize);//下载文件大小
        params.put("version_code", versionCode);
        // Both callbacks are empty, so the success or failure of this report has no effect on the
        // view.
        startHttpTask(createApiRequestServiceLogin().updateDownloadDetail(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    @Override
    public void updateDownloadDetail(Map<String, Object> params) {
        // The caller's map is sent unchanged to the updateGameInstall endpoint, unlike the other
        // overload, which builds its own keys for updateDownloadDetail.
        startHttpTask(createApiRequestServiceLogin().updateGameInstall(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {

                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }


    @Override
    public void getGameGift(int giftId, int position, GameDetailBean.TopListBean.GiftListBean giftListBean) {
        Map<String, Object> params = new HashMap<>();
        // Only gift_id is sent; position and giftListBean are captured by the callback and
        // returned to the view along with the server's gift.
        params.put("gift_id", giftId);
        startHttpTask(createApiRequestServiceLogin().getGameGiftNew(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<GameDetailBean.TopListBean.GiftListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GameDetailBean.TopListBean.GiftListBean> data) {
                        if (mView != null) {
                            if (data.isSuccess()) {
                                mView.showGameGift(data.getResult(), position, giftListBean);
                            } else {
                                // A rejected response and a transport failure both end in
                                // onFailGameGift with a message.
                                mView.onFailGameGift(data.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onFailGameGift(error);
                        }
                    }
                });
    }
}
