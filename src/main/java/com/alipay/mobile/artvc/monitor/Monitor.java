package com.alipay.mobile.artvc.monitor;

/**
 * A monitor watches one kind of outside event between startMonitor and stopMonitor.
 */
public interface Monitor {
    void startMonitor();

    void stopMonitor();
}
