/*
 * Carries a login state code meant to be USER_STATE_LOGIN (1) or USER_STATE_LOGOUT (2); the
 * constructor does not check the value.
 */
package cn.net.vellazo.world.eventbus;

public class LoginStateEvent {

    public final static int USER_STATE_LOGIN = 1;
    public final static int USER_STATE_LOGOUT = 2;

    private int loginState;

    public LoginStateEvent(int loginState) {
        this.loginState = loginState;
    }

    public int getLoginState() {
        return loginState;
    }
}
