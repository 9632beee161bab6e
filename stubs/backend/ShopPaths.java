// Part of the backend stand-in (see Backend.java): the paths of the Shop area's jobs.
package backend;

final class ShopPaths {
    static void register(Backend backend) {
    }
}
