// Part of the backend stand-in (see Backend.java): the paths of the Face area's jobs.
package backend;

final class FacePaths {
    static void register(Backend backend) {
    }
}
