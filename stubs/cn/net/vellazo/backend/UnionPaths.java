/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's union screens.
 */
package cn.net.vellazo.backend;

final class UnionPaths {

    private UnionPaths() {
    }

    static void register(BackendStandIn b) {
    }
}
