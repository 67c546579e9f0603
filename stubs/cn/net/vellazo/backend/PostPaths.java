/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's post screens.
 */
package cn.net.vellazo.backend;

final class PostPaths {

    private PostPaths() {
    }

    static void register(BackendStandIn b) {
    }
}
