// Part of the backend stand-in (see Backend.java): the paths of the Main area's jobs.
package backend;

final class MainPaths {
    static void register(Backend backend) {
    }
}
