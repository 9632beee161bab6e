/*
 * Holds the audio and video background behaviour flags and the common capturer and WSS switches,
 * all filled from a JSON string passed to updateConfig. There is one fallback BackgroundConfig,
 * plus a per-business table keyed by bizName and subBiz, and getConfig scans that table and falls
 * back to the general entry when nothing matches. getInstance lazily creates a shared instance
 * under a static lock. setConfig hands this manager to a Config as its listener, and the fields it
 * reads are replaced in place on every update.
 */
package com.alipay.mobile.artvc.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.log.Log;

import java.util.HashMap;
import java.util.Map;

public class ConfigManager implements ConfigInterface{
    public static final String TAG = "AlipayConfig";

    public static ConfigManager instance;
    public static final Object mutex = new Object();

    public BackgroundConfig generalConfig = new BackgroundConfig();

    /**
     * Map key that uses the default identity equals and hashCode, so configs.get works only with
     * the exact key object; getConfig therefore compares the strings itself. The private
     * constructor leaves creation to this manager.
     */
    public class ConfigIndex {
        public String bizName;
        public String subBiz;

        private ConfigIndex() {}
    }

    public Config config;
    // 细化到具体业务Map
    public Map<ConfigIndex, BackgroundConfig> configs = new HashMap<>();

    public CommonConfig commonConfig;

    public static class BackgroundConfig {
        public boolean stopCameraSendInBackground        = true;
        public boolean stopAudioSendInBackground         = false;
        public boolean stopVideoPlayInBackground         = false;
        public boolean stopAudioPlayInBackground         = false;
    }

    public ConfigManager() {
        commonConfig = new CommonConfig();
    }

    private String config2String() {
        String ret = null;
        ret = "generalConfig: "
                + "stopVideoSendInBg = " +  generalConfig.stopCameraSendInBackground + ", "
                + "stopAudioSendInBg = " +  generalConfig.stopAudioSendInBackground + ", "
                + "stopVideoRecvInBg = " +  generalConfig.stopVideoPlayInBackground + ", "
                + "stopAudioRecvInBg = " +  generalConfig.stopAudioPlayInBackground;
        String config = "";
        for (ConfigIndex index : configs.keySet()) {
            BackgroundConfig c = configs.get(index);
            config += index.bizName + ", "
                    + index.subBiz + ", "
                    + "stopVideoSendInBg = " +  c.stopCameraSendInBackground + ", "
                    + "stopAudioSendInBg = " +  c.stopAudioSendInBackground + ", "
                    + "stopVideoRecvInBg = " +  c.stopVideoPlayInBackground + ", "
                    + "stopAudioRecvInBg = " +  c.stopAudioPlayInBackground + "\n";
        }
        String comConfig = "commonConfig, "
                + "alipayAudioCapturer = " + commonConfig.alipayAudioCapturer + ", "
                + "alipayVideoCapturer = " +  commonConfig.alipayVideoCapturer + ", "
                + "alipayWssChannel = " + commonConfig.alipayWssChannel;
        return ret + "\n" + config + "\n" + comConfig;
    }

    // 根据biz 获得相应的背景特性配置
    public BackgroundConfig getConfig(String bizName, String subBiz) {
        // 如果配置未找到
        BackgroundConfig ret = generalConfig;
        for (ConfigIndex index : configs.keySet()) {
            if (index.bizName.equals(bizName) && index.subBiz.equals(subBiz)) {
                ret = configs.get(index);
                break;
            }
        }
        return ret;
    }

    public static ConfigManager getInstance() {
        // The lock makes sure concurrent first callers build only one instance.
        synchronized (mutex) {
            if (instance == null) {
                instance = new ConfigManager();
            }
        }
        return instance;
    }

    public CommonConfig getCommonConfig() {
        return commonConfig;
    }

    public synchronized void setConfig(Config config) {
        this.config = config;
        this.config.setListener(this);
    }

    public static class CommonConfig {
        // 是否启用采集SDK
        public boolean alipayAudioCapturer = false;
        // 是否启用采集SDK
        public boolean alipayVideoCapturer = false;
        // 是否启用WSS
        public boolean alipayWssChannel = false;
    }

    @Override
    public void updateConfig(String configString) {
        try {
            // Each of the three sections is optional and is applied only when its key is present.
            // Any failure, such as text that does not parse, is caught below, and sections applied
            // before the failure stay in effect.
            JSONObject json = JSON.parseObject(configString);
            JSONObject generalConfigJson = json.getJSONObject("generalBackgroundConfig");
            if (generalConfigJson != null) {
                // Only the integer 1 turns a flag on. getIntValue yields 0 for a missing key, so
                // an empty generalBackgroundConfig object sets all four flags to false, even the
                // camera flag whose default is true.
                generalConfig.stopCameraSendInBackground = generalConfigJson.getIntValue("stopVideoSendInBg") == 1 ? true : false;
                generalConfig.stopAudioSendInBackground = generalConfigJson.getIntValue("stopAudioSendInBg") == 1 ? true : false;
                generalConfig.stopVideoPlayInBackground = generalConfigJson.getIntValue("stopVideoRecvInBg") == 1 ? true : false;
                generalConfig.stopAudioPlayInBackground = generalConfigJson.getIntValue("stopAudioRecvInBg") == 1 ? true : false;
            }
            JSONArray configJson = json.getJSONArray("bizConfigs");
            if (configJson != null) {
                // A present bizConfigs array replaces the whole table, and an empty array clears
                // it. When the array is absent, the previous entries are kept.
                configs.clear();
                for (int i = 0; i < configJson.size(); i ++) {
                    JSONObject c = configJson.getJSONObject(i);
                    ConfigIndex index = new ConfigIndex();
                    index.bizName = c.getString("bizName");
                    index.subBiz = c.getString("subBiz");

                    BackgroundConfig config = new BackgroundConfig();
                    config.stopCameraSendInBackground = c.getIntValue("stopVideoSendInBg") == 1 ? true : false;
                    config.stopAudioSendInBackground = c.getIntValue("stopAudioSendInBg") == 1 ? true : false;
                    config.stopVideoPlayInBackground = c.getIntValue("stopVideoRecvInBg") == 1 ? true : false;
                    config.stopAudioPlayInBackground = c.getIntValue("stopAudioRecvInBg") == 1 ? true : false;

                    configs.put(index, config);
                }
            }

            JSONObject commonConfigJson = json.getJSONObject("commonConfig");
            if (commonConfigJson != null) {
                commonConfig.alipayAudioCapturer = commonConfigJson.getIntValue("alipayAudioCapturer") == 1 ? true : false;
                commonConfig.alipayVideoCapturer = commonConfigJson.getIntValue("alipayVideoCapturer") == 1 ? true : false;
                commonConfig.alipayWssChannel = commonConfigJson.getIntValue("alipayWssChannel") == 1 ? true : false;
            }
        } catch (Throwable t) {
            Log.E(TAG,  "updateConfig failed, configs = " + configString + ", reason = " + t.getMessage());
        }
        // This line runs after both success and failure, so it logs whatever state the update left
        // behind.
        Log.I(TAG, "updateConfig, config = " + configString + "\n after parse, " + config2String());
    }
}
