// Stand-in for Alipay mPaaS's MicroApplicationContext (com.alipay.mobile.framework.MicroApplicationContext): finds
// framework services by interface name. The config service is the only one the stand-in framework offers.
package com.alipay.mobile.framework;

import com.alipay.mobile.base.config.ConfigService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MicroApplicationContext {

    private final Map<String, Object> services = new ConcurrentHashMap<>();

    MicroApplicationContext() {
        services.put(ConfigService.class.getName(), new ConfigService());
    }

    @SuppressWarnings("unchecked")
    public <T> T findServiceByInterface(String className) {
        return (T) services.get(className);
    }
}
