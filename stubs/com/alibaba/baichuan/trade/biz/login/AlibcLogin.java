// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan, not served; Taobao trade and sign-in):
// Taobao sign-in. Neither the Taobao app nor its sign-in service is here: nobody is signed in,
// showLogin fails with the SDK's "login failed" code, logout fails as there is no one to sign out,
// and the session is empty.
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {
    private static final int CODE_LOGIN_FAILED = 10004;
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Session session = new Session();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(CODE_LOGIN_FAILED, "Taobao sign-in is not available");
    }

    public void logout(AlibcLoginCallback callback) {
        callback.onFailure(CODE_LOGIN_FAILED, "not signed in to Taobao");
    }

    public Session getSession() {
        return session;
    }

    /** The signed-in Taobao user; all empty while nobody is signed in. */
    public static class Session {
        public String userid;
    }
}
