/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's game screens.
 */
package cn.net.vellazo.backend;

final class GamePaths {

    private GamePaths() {
    }

    static void register(BackendStandIn b) {
    }
}
