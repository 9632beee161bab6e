/*
 * Single mutable static integer shared across the app, starting at 100.
 */
package app.util;

public class Limits {
    public static int limit = 100;
}
