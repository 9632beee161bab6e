/*
 * Declares a single onDestroy hook for implementers to run at teardown.
 */
package app.net.callback;

public interface Destroyable {

    void onDestroy();
}
