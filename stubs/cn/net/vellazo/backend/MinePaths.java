/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's mine screens.
 */
package cn.net.vellazo.backend;

final class MinePaths {

    private MinePaths() {
    }

    static void register(BackendStandIn b) {
    }
}
