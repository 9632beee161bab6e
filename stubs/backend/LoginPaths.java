// Part of the backend stand-in (see Backend.java): the paths of the Login area's jobs.
package backend;

final class LoginPaths {
    static void register(Backend backend) {
    }
}
