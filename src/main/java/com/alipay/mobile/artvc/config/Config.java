package com.alipay.mobile.artvc.config;

/**
 * A source of SDK config. It hands its config to the listener given here.
 */
public abstract class Config {
    public abstract void setListener(ConfigInterface listener);
}
