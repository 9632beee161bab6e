// Part of the backend stand-in (see Backend.java): the paths of the Home area's jobs.
package backend;

final class HomePaths {
    static void register(Backend backend) {
    }
}
