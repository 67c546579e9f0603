/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's wallet screens.
 */
package cn.net.vellazo.backend;

final class WalletPaths {

    private WalletPaths() {
    }

    static void register(BackendStandIn b) {
    }
}
