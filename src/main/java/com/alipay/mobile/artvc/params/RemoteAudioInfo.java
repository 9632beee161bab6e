/*
 * Identifies remote audio by the feedId it belongs to.
 */
package com.alipay.mobile.artvc.params;

public class RemoteAudioInfo {
    public String feedId;
}
