/*
 * Receives the APCalleeInfo of an incoming call through onCallIn.
 */
package com.alipay.mobile.artvccore.api;

public interface APCallInListener {

    void onCallIn(APCalleeInfo callInfo);
}
