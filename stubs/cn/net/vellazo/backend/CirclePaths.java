/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's circle screens.
 */
package cn.net.vellazo.backend;

final class CirclePaths {

    private CirclePaths() {
    }

    static void register(BackendStandIn b) {
    }
}
