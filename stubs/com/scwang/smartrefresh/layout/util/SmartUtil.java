// Stand-in for SmartRefreshLayout 1.x's SmartUtil (com.scwang.smartrefresh.layout.util,
// scwang90/SmartRefreshLayout 1.1.x): dp to px on the system display.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class SmartUtil {
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
