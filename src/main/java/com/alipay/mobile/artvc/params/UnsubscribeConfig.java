/*
 * Names the FeedInfo to stop receiving.
 */
package com.alipay.mobile.artvc.params;

public class UnsubscribeConfig {
    public FeedInfo feedInfo;
}
