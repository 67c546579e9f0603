/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's login screens.
 */
package cn.net.vellazo.backend;

final class LoginPaths {

    private LoginPaths() {
    }

    static void register(BackendStandIn b) {
    }
}
