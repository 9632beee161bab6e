/*
 * Lists three video display layout modes, each with an int code 0, 1 or 2 that getType returns.
 */
package com.alipay.mobile.artvccore.api.enums;

/***
 * 描述； 显示布局
 */
public enum APScalingType {
    /** 长宽等比例缩放，占满窗口，超出的部分不显示 */
    SCALE_ASPECT_FIT(0),
    /** 长宽比不变，充满显示窗口，超过的部分剪裁掉 */
    SCALE_ASPECT_FILL(1),
    /** 长宽比不变，全部非空白显示窗口，空白的部分用背景图补充  */
    SCALE_ASPECT_BALANCED(2);

    public int type;

    APScalingType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
