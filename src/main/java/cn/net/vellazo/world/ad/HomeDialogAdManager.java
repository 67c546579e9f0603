/*
 * Shows a popup ad at most once per page position until clearList empties the record.
 * changePosition asks the server for a position's ads unless a request is already in flight or
 * that position is already recorded. On success, the position is recorded and the first returned
 * MainAdBean is shown as a MainAdDialog over the current activity. The singleton holds both the
 * recorded list and the in-flight flag, and the request callbacks update them.
 */
package cn.net.vellazo.world.ad;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MainAdBean;
import cn.net.vellazo.world.manager.ActivityManager;
import cn.net.vellazo.world.retrofit.ApiService;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类的用途，首页dialog广告管理
 */
public class HomeDialogAdManager {

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile HomeDialogAdManager sInstance;

    /**
     * Positions whose request succeeded, even with no ad returned. Lookups use contains, so order
     * does not matter.
     */
    private List<String> mShownPositions = new ArrayList<>();
    /**
     * While true, calls to changePosition are dropped rather than queued, so another position must
     * be asked for again later.
     */
    private boolean mIsRequesting = false;


    public static HomeDialogAdManager getInstance() {
        if(sInstance == null) {
            synchronized (HomeDialogAdManager.class) {
                if(sInstance == null) {
                    sInstance = new HomeDialogAdManager();
                }
            }
        }
        return sInstance;
    }

    public void changePosition(String position) {
        if (mIsRequesting) {
            return;
        }
        if(hasShowed(position)) {
            return;
        }
        getPositionAdFromServer(position);
    }

    public void clearList() {
        if (mShownPositions != null) {
            mShownPositions.clear();
        }
    }

    private boolean hasShowed(String position) {
        return mShownPositions.contains(position);
    }

    private void insertPosition(String position) {
        mShownPositions.add(position);
    }

    private void getPositionAdFromServer(String position) {
        mIsRequesting = true;
        Map<String,Object> map = new HashMap<>();
        map.put("position", position);
        HttpRequest.getInstance().startHttpTask(
                HttpRequest.getInstance().getApi(ApiService.class)
                        .getMainAdInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<MainAdBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MainAdBean>> result) {
                        mIsRequesting = false;
                        // Recorded even when the list is empty, so a position with no ad is not
                        // requested again until clearList.
                        insertPosition(position);
                        List<MainAdBean> listData = result.getResult();
                        if(listData != null && listData.size() > 0) {
                            // Only the first ad is shown; any others in the response are ignored.
                            MainAdBean listDatum = listData.get(0);
                            // An exception thrown while building or showing the dialog over the
                            // current activity is printed and dropped, so the callback finishes.
                            try {
                                new MainAdDialog(ActivityManager.getInstance().getCurrentActivity(), listDatum).show();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure clears the flag but records nothing, so a later changePosition
                        // for the same position tries again.
                        mIsRequesting = false;
                    }
                });
    }




}
