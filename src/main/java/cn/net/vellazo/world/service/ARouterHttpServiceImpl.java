package cn.net.vellazo.world.service;

import android.content.Context;

import cn.net.vellazo.world.router.ARouterHttpService;
import cn.net.vellazo.world.router.CallBack;
import cn.net.vellazo.world.utils.LikeManager;

/**
 * Routes the three router lookups to the LikeManager singleton, passing the caller's url and
 * callback through unchanged. init keeps no state.
 */
public class ARouterHttpServiceImpl implements ARouterHttpService {


    @Override
    public void getInfo(String url, CallBack callBack) {
        LikeManager.getInstance().checkIsRobot(url, callBack);
    }

    @Override
    public void getUrl(String url, CallBack callBack) {
        LikeManager.getInstance().getChatUrl(url, callBack);

    }


    @Override
    public void getKeyWords(String url, CallBack callBack) {
        LikeManager.getInstance().getTipsKeyWord(url, callBack);
    }

    @Override
    public void init(Context context) {

    }
}
