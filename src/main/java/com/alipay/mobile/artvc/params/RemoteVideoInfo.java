/*
 * Identifies remote video by the feedId it belongs to.
 */
package com.alipay.mobile.artvc.params;

public class RemoteVideoInfo {
    public String feedId;
}
