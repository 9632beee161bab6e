// Stand-in for vlayout's LinearLayoutHelper (com.alibaba.android:vlayout): one item per row, full width.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
    public LinearLayoutHelper() {
    }
}
