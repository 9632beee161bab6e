package com.alipay.mobile.artvc.params;

/**
 * @brief 日志输出级别
 */
public enum LogLevel {
    /**
     * No constants are declared, so null is the only value this type can hold.
     */
    ;
}
