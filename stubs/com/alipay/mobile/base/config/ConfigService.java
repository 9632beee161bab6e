// Stand-in for Alipay mPaaS's ConfigService (com.alipay.mobile.base.config.ConfigService): switches by key, kept in
// memory (none is set here, as no config server is), and the listeners registered for changes.
package com.alipay.mobile.base.config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfigService {

    public interface ConfigChangeListener {
        List<String> getKeys();

        void onConfigChange(String key, String value);
    }

    private final Map<String, String> configs = new ConcurrentHashMap<>();
    private final List<ConfigChangeListener> listeners = new CopyOnWriteArrayList<>();

    public String getConfig(String key) {
        return configs.get(key);
    }

    public void addConfigChangeListener(ConfigChangeListener listener) {
        listeners.add(listener);
    }
}
