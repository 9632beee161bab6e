/*
 * Converts dp to pixels with the screen density, rounding half up.
 */
package common.util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DpConverter {

    public static int dpToPx(Context context, float dp) {
        // Example: 10 dp at density 2.75 is 27.5 + 0.5 = 28.0, truncated to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, dp);
    }
}
