package com.alipay.mobile.artvc.config;

/**
 * Receives the SDK's config as a JSON string.
 */
public interface ConfigInterface {
    void updateConfig(String configString);
}
