// Part of the backend stand-in (see Backend.java): the paths of the Label area's jobs.
package backend;

final class LabelPaths {
    static void register(Backend backend) {
    }
}
