/*
 * Connects the host app's ConfigService to the engine's Config. The constructor looks up the
 * service through the launcher's micro-application context, registers configChangeListener and
 * records the single watched key. setListener stores the ConfigInterface and at once pushes the
 * current value for that key. After that, changes to any key in keys reach the same listener as
 * raw strings. setListener has to run before any change arrives, because both paths call
 * listener.updateConfig directly.
 */
package com.alipay.mobile.artvc.alipayConfig;

import com.alipay.mobile.artvc.config.Config;
import com.alipay.mobile.artvc.config.ConfigInterface;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.List;

public class AlipayConfig extends Config{

    public static final String TAG = "AlipayConfig";
    /**
     * This is the only key that is read and watched, and the constructor adds it as the sole entry
     * in keys.
     */
    public static final String CONFIG_KEY = "APMULTIMEDIA_ANDROID_ARTVC";

    public ConfigService configService = null;
    public ArrayList<String> keys = new ArrayList<>();
    public ConfigInterface listener = null;

    public AlipayConfig() {
        configService =
                (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(ConfigService.class.getName());
        configService.addConfigChangeListener(configChangeListener);
        keys.add(CONFIG_KEY);
    }

    @Override
    public void setListener(ConfigInterface listener) {
        this.listener = listener;
        getConfigs();
    }

    private void getConfigs() {
        String config = configService.getConfig(CONFIG_KEY);
        Log.I(TAG, "getConfigs, key = " + CONFIG_KEY + ", value = " + config);
        // The value goes through as an unparsed string, and the listener does any parsing.
        listener.updateConfig(config);
    }

    public ConfigService.ConfigChangeListener configChangeListener =
            new ConfigService.ConfigChangeListener() {
                @Override
                public List<String> getKeys() {
                    return keys;
                }

                @Override
                public void onConfigChange(String key, String value) {
                    Log.I(TAG, "onConfigChange, key = " + key + ", value = " + value);
                    // Drops changes for keys this object did not register. getKeys returns the
                    // same list, so adding to keys widens both the subscription and this filter.
                    if (keys.contains(key)) {
                        listener.updateConfig(value);
                    }
                }
            };

}
