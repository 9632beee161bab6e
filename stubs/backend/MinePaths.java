// Part of the backend stand-in (see Backend.java): the paths of the Mine area's jobs.
package backend;

final class MinePaths {
    static void register(Backend backend) {
    }
}
