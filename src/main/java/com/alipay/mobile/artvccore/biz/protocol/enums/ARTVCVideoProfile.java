/*
 * Video profile levels, each constant holding a fixed int code that getType returns, from 10 for
 * P360_1 up to 50 for PSCREEN_CAPTURE.
 */
package com.alipay.mobile.artvccore.biz.protocol.enums;

public enum ARTVCVideoProfile {

    /**
     * video profile
     */
    P360_1(10),

    P360_2(11),

    P480_1(20),

    P540_1(30),

    P720_1(40),
    /**
     * 屏幕共享
     */
    PSCREEN_CAPTURE(50);

    public int level;

    ARTVCVideoProfile(int level){
        this.level = level;
    }

    public int getType() {
        return this.level;
    }
}
