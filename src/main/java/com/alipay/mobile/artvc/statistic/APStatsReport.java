/*
 * Holds engine statistics as name and value text pairs, one Value per figure.
 */
package com.alipay.mobile.artvc.statistic;

/**
 * SDK-side form of engine stats.
 */
public class APStatsReport {
    public static class Value {
        public String name;
        public String value;

        public Value(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
