/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's discover screens.
 */
package cn.net.vellazo.backend;

final class DiscoverPaths {

    private DiscoverPaths() {
    }

    static void register(BackendStandIn b) {
    }
}
