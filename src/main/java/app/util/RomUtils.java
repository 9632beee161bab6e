/*
 * Detects vendor ROM traits. hasSmartBar looks up a method on Build by reflection, and isMiui
 * checks whether any of three keys exists in the system build.prop, read with
 * java.util.Properties.
 */
package app.util;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class RomUtils {

    //系统是否提供hasSmartBar方法
    public static boolean hasSmartBar() {
        try {
            Method method = Build.class.getMethod("hasSmartBar");
            // getMethod throws NoSuchMethodException rather than returning null, so an absent
            // method is reported through the catch.
            return method != null;
        } catch (Exception e) {
            return false;
        }
    }

    //是否是小米系统
    public static boolean isMiui() {
        return hasAnyProperty("ro.miui.ui.version.code", "ro.miui.ui.version.name", "ro.miui.internal.storage");
    }

    /**
     * Returns true on the first key found; no keys, an unreadable build.prop or no match all give
     * false. The file is read afresh on each call.
     */
    public static boolean hasAnyProperty(String... keys) {
        if (keys == null || keys.length == 0) {
            return false;
        }
        try {
            final BuildProp prop = BuildProp.load();
            for (String key : keys) {
                if (prop.getProp(key) != null) {
                    return true;
                }
            }
        } catch (IOException ignore) {
        }
        return false;
    }

    public static final class BuildProp {
        public final Properties properties;

        public BuildProp() throws IOException {
            properties = new Properties();
            // Reads build.prop under Environment.getRootDirectory(); an IOException from opening
            // or parsing it propagates to the caller.
            properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
        }

        public static BuildProp load() throws IOException {
            return new BuildProp();
        }

        public String getProp(String key) {
            return properties.getProperty(key);
        }
    }
}
