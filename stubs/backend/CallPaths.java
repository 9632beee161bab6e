// Part of the backend stand-in (see Backend.java): the paths of the Call area's jobs.
package backend;

final class CallPaths {
    static void register(Backend backend) {
    }
}
