// Part of the backend stand-in (see Backend.java): the paths of the Web area's jobs.
package backend;

final class WebPaths {
    static void register(Backend backend) {
    }
}
