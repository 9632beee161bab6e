package com.alipay.mobile.artvc.statistic;

/**
 * Debug statistics passed to onStatisticDebugInfo. This SDK build fills in none.
 */
public class StatisticInfoForDebug {
}
