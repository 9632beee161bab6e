/*
 * Null-tolerant emptiness check where both null and an empty Collection count as empty.
 */
package app.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isNullOrEmpty(Collection c){
        return c == null || c.isEmpty();
    }
}
