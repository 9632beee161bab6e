/*
 * A lazily created singleton that gathers remote configuration strings and turns them into typed
 * config objects. updateConfig pulls each key in configKeys from the Iconfig source into
 * mConfigMap and each key in deviceConfigKeys into DeviceConfigUtils; with no Iconfig it instead
 * seeds two device keys from built-in JSON. getCommonConfig and getToyMCommonConfig parse JSON
 * from mConfigMap with fastjson and cache the result, parsing again only when the cache is missing
 * or reports that it needs an update. The device getters read DeviceConfigUtils on every call and
 * build a new object each time. If updateConfig runs before iconfig is set, nothing is put into
 * mConfigMap, so the JSON getters fall back to default objects.
 */
package com.alipay.mobile.artvccore.biz.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.artvccore.api.wrapper.config.Iconfig;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.config.item.ARTVCDeviceConfig;
import com.alipay.mobile.artvccore.biz.config.item.AudioDevConfig;
import com.alipay.mobile.artvccore.biz.config.item.AudioEffectsConfig;
import com.alipay.mobile.artvccore.biz.config.item.BaseConfig;
import com.alipay.mobile.artvccore.biz.config.item.CameraDeviceConfig;
import com.alipay.mobile.artvccore.biz.config.item.CommonCofig;
import com.alipay.mobile.artvccore.biz.config.item.DeviceConfig;
import com.alipay.mobile.artvccore.biz.config.item.EglDeviceConfig;
import com.alipay.mobile.artvccore.biz.config.item.ToyMCommonCofig;

import java.util.concurrent.ConcurrentHashMap;

public class ConfigMgr {

    public static final String TAG = "ConfigMgr";
    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    public static volatile ConfigMgr mInstance;

    /**
     * Holds the same JSON as the APM_ARTVC_BEAUTY fallback that updateConfigInner writes when
     * there is no config source.
     */
    public static final String sBeautyLocalConfig = "{\"1|1\":{\"samsung\":\"sm-g9006|gt-i9500|sm-g9006v|sm-g9008v\",\"huawei\":\"huawei nxt-al10|huawei mt7|h60-l01|h60-l03\",\"xiaomi\":\"hm note 1lte|mi 4|mi 3|mi note|mi note lte|mi 3w|mi-4c|mi 4w\",\"meizu\":\"mx4 pro|m462|m355\",\"vivo\":\"vivo x6d|vivo x5|vivo x5max l|x5pro d\",\"yulong\":\"coolpad 8670\",\"motorola\":\"nexus 6\",\"smartisan\":\"sm701\",\"oppo\":\"r7plusm|r8107\"}}";

    /**
     * Holds raw JSON for the general keys and is read through getStringValue; a concurrent map
     * lets updates and reads run on different threads without extra locking.
     */
    public ConcurrentHashMap<String, String> mConfigMap = new ConcurrentHashMap<>();
    /**
     * Cached results of getCommonConfig and getToyMCommonConfig; both are null until first
     * requested.
     */
    public CommonCofig commonCofig;
    public ToyMCommonCofig toyMCommonCofig;

    /**
     * Values for these keys are stored unchanged in mConfigMap.
     */
    public static final String[] configKeys = new String[]{"APM_ARTVC_COMMON",
            "APM_ARTVC_TRANSPORT", "APM_ARTVC_VEC",
            "APM_ARTVC_VH264", "APM_ARTVC_CAPTURE",
            "APM_ARTVC_AUDIOMODE", "APM_ARTVC_EGL_RELEASE_THREAD", "APM_ARTVC_EGL_DESTROY_CONTEXT"};

    /**
     * Values for these keys go to DeviceConfigUtils instead of mConfigMap.
     */
    public static final String[] deviceConfigKeys = new String[]{"APM_ARTVC_EC",
            "APM_ARTVC_AS", "APM_ARTVC_EFFECTS",
            "APM_ARTVC_CAMERA", "APM_ARTVC_BEAUTY"};

    /**
     * This is the remote config source; while it is null, updateConfigInner writes only the local
     * fallbacks.
     */
    public Iconfig iconfig;
    public Iconfig.Callback callback;

    public static ConfigMgr getInstance() {

        if (mInstance == null) {
            synchronized (ConfigMgr.class) {
                if (mInstance == null) {
                    mInstance = new ConfigMgr();
                }
            }
        }
        return mInstance;
    }

    /**
     * An exception while fetching skips the timestamp reset as well, because both calls share one
     * try block, and the exception is only logged.
     */
    public void updateConfig() {

        try {
            updateConfigInner();
            resetUpdateConfig();
        } catch (Exception e) {
            Log.E(TAG, e, "updateConfig exp");
        }
    }

    /**
     * Only the cached CommonCofig is touched here; the ToyM cache is left as it is.
     */
    private void resetUpdateConfig() {

        BaseConfig config = commonCofig;
        if (config != null) {
            config.resetUpdateTime();
        }
    }

    private void updateConfigInner() {


        // With no source, this seeds the APM_ARTVC_AS and APM_ARTVC_BEAUTY device rules from
        // built-in JSON and leaves mConfigMap unchanged.
        if (iconfig == null) {
            DeviceConfigUtils.putConfigContent("APM_ARTVC_AS", "{\"1|0\":{\"xiaomi\":\"mi 4|mi 5|mi note pro\",\"oppo\":\"oppo r9 plustm a\",\"oneplus\":\"one a2001\"}}");
            DeviceConfigUtils.putConfigContent("APM_ARTVC_BEAUTY", "{\"1|1\":{\"samsung\":\"sm-g9006|gt-i9500|sm-g9006v|sm-g9008v\",\"huawei\":\"huawei nxt-al10|huawei mt7|h60-l01|h60-l03\",\"xiaomi\":\"hm note 1lte|mi 4|mi 3|mi note|mi note lte|mi 3w|mi-4c|mi 4w\",\"meizu\":\"mx4 pro|m462|m355\",\"vivo\":\"vivo x6d|vivo x5|vivo x5max l|x5pro d\",\"yulong\":\"coolpad 8670\",\"motorola\":\"nexus 6\",\"smartisan\":\"sm701\",\"oppo\":\"r7plusm|r8107\"}}");
            return;
        }

        //普通的
        for (String key : configKeys) {
            String conf = iconfig.getConfig(key);
            Log.P(TAG, "updateConfig key=" + key + ";val=" + conf);

            // A null value leaves any earlier entry in place, so a key missing from the source
            // keeps its last fetched value.
            if (conf != null) {
                mConfigMap.put(key, conf);
            }
        }

        //设备相关的
        for (String key : deviceConfigKeys) {
            String conf = iconfig.getConfig(key);
            Log.P(TAG, "updateConfig key=" + key + ";val=" + conf);

            // As above, a null device value leaves the earlier DeviceConfigUtils content
            // unchanged.
            if (conf != null) {
                DeviceConfigUtils.putConfigContent(key, conf);
            }
        }

    }

    public ToyMCommonCofig getToyMCommonConfig() {

        // The field is read once into a local, so the null check and isNeedUpdate test the same
        // object.
        BaseConfig current = toyMCommonCofig;
        if (current == null || current.isNeedUpdate()) {
            String val = getStringValue("TOYM_COMMON_CONFIG", "");
            // An empty value skips parsing and keeps any existing cache. For example, if the key
            // is absent, val is "", the parse is skipped, and a non-null cache is reused;
            // otherwise a new default object is created below.
            if (!TextUtils.isEmpty(val)) {
                try {
                    // A parse failure replaces the cache with a default object instead of keeping
                    // the previous one.
                    toyMCommonCofig = JSON.parseObject(val, ToyMCommonCofig.class);
                } catch (Throwable e) {
                    Log.W(TAG, "getToyMCommonConfig update error: " + val + ", error: " + e);
                    toyMCommonCofig = new ToyMCommonCofig();
                }
            }

            // Covers a first call with no value, and a parse that yields null.
            if (toyMCommonCofig == null) {
                toyMCommonCofig = new ToyMCommonCofig();
            }

            // The time is stamped after each refresh attempt, including empty or failed ones.
            toyMCommonCofig.updateTime();
            Log.D(TAG, "getToyMCommonConfig config: " + toyMCommonCofig);
        }
        return toyMCommonCofig;
    }

    /**
     * This uses the same lazy refresh as getToyMCommonConfig, but for APM_ARTVC_COMMON, which is
     * in configKeys, so updateConfig supplies its source value.
     */
    public CommonCofig getCommonConfig() {
        BaseConfig current = commonCofig;
        if (current == null || current.isNeedUpdate()) {
            String val = getStringValue("APM_ARTVC_COMMON", "");

            if (!TextUtils.isEmpty(val)) {
                try {
                    commonCofig = JSON.parseObject(val, CommonCofig.class);
                } catch (Throwable e) {
                    Log.W(TAG, "getCommonConfig update error: " + val + ", error: " + e);
                    commonCofig = new CommonCofig();
                }
            }

            if (commonCofig == null) {
                commonCofig = new CommonCofig();
            }

            commonCofig.updateTime();
            Log.D(TAG, "getCommonConfig config: " + commonCofig);
        }

        return commonCofig;
    }

    /**
     * @return true: 通用配置中 preferredVideoCodecSwitch 为 1
     */
    public boolean getPreferredVideoCodecSwitch() {
        // Any other value, such as 0 or 2, gives false.
        return getCommonConfig().artvcConfig.preferredVideoCodecSwitch == 1;
    }

    /**
     * Returns a default EglDeviceConfig when there is no APM_ARTVC_EGL content; a parse exception
     * is logged and the object is still returned.
     */
    public EglDeviceConfig getOpenglDevConfig() {
        EglDeviceConfig conf = new EglDeviceConfig();
        try {
            DeviceConfig config = DeviceConfigUtils.getDeviceConfig("APM_ARTVC_EGL");
            if (config == null || TextUtils.isEmpty(config.content)) {
                return conf;
            }
            conf.parseConfig(config.content);
        } catch (Exception e) {
            Log.E(TAG, e, "getOpenglDevConfig exp");
        }
        return conf;
    }

    public boolean isNeedDisableH264() {

        ARTVCDeviceConfig conf = getARTVCDeviceConfig();

        if (conf == null) {
            return false;
        }

        // Only an explicit disableH264 of 1 turns H.264 off; missing device rules give a default
        // object, and the result depends on its field value.
        return conf.disableH264 == 1;
    }

    public ARTVCDeviceConfig getARTVCDeviceConfig() {
        ARTVCDeviceConfig config = new ARTVCDeviceConfig();

        DeviceConfig devConf = DeviceConfigUtils.getDeviceConfig("APM_ARTVC_EC");

        if (devConf == null || TextUtils.isEmpty(devConf.content)) {
            return config;
        }

        // The static parser returns the object to use, which may differ from the one passed in, so
        // the result is reassigned; isNeedDisableH264 still checks for null.
        config = ARTVCDeviceConfig.parseConfig(config, devConf.content);


        return config;
    }

    /**
     * Unlike the other device getters, this returns null instead of a default object when there is
     * no content, so callers must check for null.
     */
    public AudioDevConfig getAudioDevConfig() {


        DeviceConfig devConf = DeviceConfigUtils.getDeviceConfig("APM_ARTVC_AS");

        if (devConf == null || TextUtils.isEmpty(devConf.content)) {
            return null;
        }

        AudioDevConfig config = new AudioDevConfig();
        // The rule's defaultVal is passed along with its content.
        config.parseConfig(devConf.content, devConf.defaultVal);

        return config;
    }

    public CameraDeviceConfig getCameraDeviceConfig() {

        DeviceConfig devConf = DeviceConfigUtils.getDeviceConfig("APM_ARTVC_CAMERA");
        CameraDeviceConfig config = new CameraDeviceConfig();

        if (devConf == null || TextUtils.isEmpty(devConf.content)) {
            return config;
        }

        config.parseConfig(devConf.content, devConf.defaultVal);

        return config;
    }

    public AudioEffectsConfig getAudioEffectsDevConfig() {

        DeviceConfig devConf = DeviceConfigUtils.getDeviceConfig("APM_ARTVC_EFFECTS");

        AudioEffectsConfig config = new AudioEffectsConfig();

        if (devConf == null || TextUtils.isEmpty(devConf.content)) {
            return config;
        }

        config.parseConfig(devConf.content);

        return config;
    }

    /**
     * Returns defVal for a null or missing key and swallows any lookup exception; the
     * contains-then-get pair is two separate map reads.
     */
    public String getStringValue(String key, String defVal) {

        try {
            if (key != null && mConfigMap.containsKey(key)) {
                return mConfigMap.get(key);
            }
        } catch (Exception e) {
        }

        return defVal;
    }

}
