/*
 * Wraps the Alibaba Baichuan login SDK behind a lazily created singleton. auth() records an
 * analytics event, opens the SDK login screen and passes the outcome to the caller's
 * LoginListener. The listener hears success only for result code 2, and failure only for codes
 * 10003 and 10004; other outcomes are not passed to it. changeTaobaoAccount() asks the SDK to log
 * out and logs any failure.
 */
package cn.net.vellazo.world.utils.taobao;

import android.os.Handler;

import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.manager.PostLookedManager;
import cn.net.vellazo.world.utils.LogUtil;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

/**
 * 淘宝一键授权
 */
public class TaobaoOneKeyAuthUtil {


    private TaobaoOneKeyAuthUtil() {
    }

    private static TaobaoOneKeyAuthUtil sInstance;

    /**
     * The method itself is synchronized on this class, so both null checks already run under that
     * lock.
     */
    public synchronized static TaobaoOneKeyAuthUtil getInstance() {
        if (sInstance == null) {
            synchronized (PostLookedManager.class) {
                if (sInstance == null) {
                    sInstance = new TaobaoOneKeyAuthUtil();
                }
            }
        }
        return sInstance;
    }

    public interface LoginListener {
        /**
         * 授权第一步成功的回调函数
         *
         * @param nick
         * @param topAccessToken
         */
        void authFirstStepOk(String nick, String topAccessToken);

        void authFirstStepNotOk();
    }

    private static LoginListener loginListener;

    /**
     * 淘宝一键授权
     *
     * @param listener
     */
    public void auth(LoginListener listener) {
        AnalysysManager.trackTbAuthInitiate(false);
        loginListener = listener;
        AlibcLoginCallback loginCallback = new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String topAccessToken) {
                // The success event is tracked for every onSuccess call, before the result code is
                // checked.
                AnalysysManager.trackTbAuth(false, true);
                // Only result 2 is forwarded, and openId is passed into the listener's nick
                // parameter.
                if (loginResult == 2) {
                    if (listener != null)
                        listener.authFirstStepOk(openId, topAccessToken);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 10003 || code == 10004) {
                    if (listener != null)
                        listener.authFirstStepNotOk();
                }
            }
        };
        //淘宝的sdk登录
        AlibcLogin.getInstance().showLogin(loginCallback);
    }


    public void changeTaobaoAccount() {
        AlibcLoginCallback loginLogoutCallback = new AlibcLoginCallback() {

            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1700);
            }

            // A failed logout is only logged; no listener is told.
            @Override
            public void onFailure(int code, String msg) {
                //登出失败回调
                LogUtil.i("MZWMZW-----", "taobao_logout_info:" + "code=" + code + "~~,msg=" + msg);
            }
        };
        AlibcLogin mAlibcLogin = AlibcLogin.getInstance();
        mAlibcLogin.logout(loginLogoutCallback);

    }


}
