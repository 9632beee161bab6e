/*
 * Decides, per process type, when to start the APExtStepService step-counting service. A single
 * shared instance is made by createInstance and fetched by getInstance, which throws until
 * createInstance has run. reportProcessLaunch picks the path: the main process starts the service
 * at once unless an activity launched it, the push process starts it after a 30-second delay, and
 * the ext process instead re-enables a step provider component once. startExtProcess starts the
 * service only when the startup preference is true, a step counter sensor exists and no ext
 * process exists. startExtProcessThrottled limits those attempts to one per 15 minutes.
 */
package com.alipay.mobile.logmonitor.util.sensor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.alipay.android.phone.mobilesdk.apm.util.APMTimer;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.logmonitor.util.MonitorSPPrivate;

import java.util.concurrent.TimeUnit;

/**
 * 计步器监听
 */
public class PedometerMonitor {
    public static final long throttleInterval = TimeUnit.MINUTES.toMillis(15); // 15 分钟内只触发一次
    public static final long pushDelay = TimeUnit.SECONDS.toMillis(30); // 推送延迟30s
    public static PedometerMonitor instance = null;
    public Context context;
    /**
     * Starts at 0, so the first throttled call always passes: now minus 0 far exceeds 15 minutes.
     */
    public long lastTriggerTime;

    public PedometerMonitor(Context context) {
        super();
        this.context = context;
    }

    /**
     * 获取实例
     */
    public static synchronized PedometerMonitor createInstance(Context context) {
        // The Context from the first call is kept; contexts passed in later calls are ignored.
        if (instance == null) {
            instance = new PedometerMonitor(context);
        }
        return instance;
    }

    /**
     * 还原计步数据提供者
     */
    private void revertStepProvider() {
        // The flag is written before the attempt, so the re-enable runs at most once even if it
        // throws.
        if (MonitorSPPrivate.getInstance().hasFlag("revertStepProvider")) {
            return;
        }
        MonitorSPPrivate.getInstance().setFlag("revertStepProvider");
        ComponentName cn = new ComponentName(context, "com.alipay.android.phone.businesscommon.healthcommon.util.StepSPProvider");
        try {
            PackageManager pm = context.getPackageManager();
            // DONT_KILL_APP keeps the running app alive while the component state changes.
            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            LoggerFactory.getTraceLogger().info("PedoMeter", "revertStepProvider: end");
        } catch (Throwable e_) {
            LoggerFactory.getTraceLogger().error("PedoMeter", e_);
        }
    }

    /**
     * 是否应该启动 extProcess 进程
     */
    private boolean shouldStartExtProcess() {
        // Evaluated left to right with short-circuiting, so the sensor lookup and process check
        // are skipped when the preference is off.
        return isStartupEnabled() && hasStepSensor() && !LoggerFactory.getProcessInfo().isExtProcessExist();
    }

    private boolean isStartupEnabled() {
        // MODE_MULTI_PROCESS lets this read values another process wrote to the "NewPedoMeter"
        // file; a missing "startup" key counts as disabled.
        SharedPreferences sharedPreferences = context.getSharedPreferences("NewPedoMeter", Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getBoolean("startup", false);
    }

    private boolean hasStepSensor() {
        boolean result = false;
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            // Any failure while querying SensorManager leaves result false, so an error counts as
            // having no step counter.
            if (sensor != null && sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                result = true;
            }
        } catch (Throwable e) {
            // ignore
        }
        return result;
    }

    /**
     * 进程启动时根据进程类型处理计步进程
     */
    public final void reportProcessLaunch() {
        if (LoggerFactory.getProcessInfo().isMainProcess()) { // 主进程
            // A main process started by an activity does not start the service here.
            if (LoggerFactory.getProcessInfo().isStartupByAnyActivity()) {
                LoggerFactory.getTraceLogger().info("PedoMeter", "isStartupByAnyActivity");
                return;
            }
            startExtProcess("process_launch_by_main", false);
        } else if (LoggerFactory.getProcessInfo().isPushProcess()) {// push 进程
            // Deferred through APMTimer by pushDelay, 30 seconds, before the start attempt.
            APMTimer.getInstance().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    startExtProcess("process_launch_by_push", false);
                }
            }, pushDelay);
        } else if (LoggerFactory.getProcessInfo().isExtProcess()) {// 独立进程
            revertStepProvider();
        }
    }

    /**
     * 获取实例
     */
    public static PedometerMonitor getInstance() {
        if (instance == null) {
            throw new IllegalStateException("need createInstance befor use");
        }
        return instance;
    }

    /**
     * 限频尝试启动独立扩展进程
     * 
     * @param source
     */
    public final void startExtProcessThrottled(String source) {
        long now = System.currentTimeMillis();
        // Math.abs also throttles when the clock moved backwards: if now is 10 minutes earlier
        // than lastTriggerTime, the difference is 10 minutes, under 15, so the call is skipped.
        if (Math.abs(now - lastTriggerTime) < throttleInterval) { // 频率限制
            return;
        }
        // Recorded before the attempt, so a call that fails or is refused by shouldStartExtProcess
        // still uses up the 15-minute window.
        lastTriggerTime = now;
        startExtProcess(source, false);
    }

    /**
     * 开启独立进程
     * 
     * @param source
     * @param sendCmdRegister
     */
    public final void startExtProcess(String source, boolean sendCmdRegister) {
        try {
            LoggerFactory.getTraceLogger().info("PedoMeter", "tryToStartExtProcess by source " + source);
            if (shouldStartExtProcess()) {
                Bundle bundle = new Bundle();
                bundle.putString("source", source);
                // With sendCmdRegister the source string is also sent as the "cmd" extra; every
                // caller in this class passes false.
                if (sendCmdRegister) {
                    bundle.putString("cmd", source);
                }
                // Loaded by name via reflection; a missing class, like any other failure here, is
                // caught and only logged.
                Class<?> cls = Class.forName("com.alipay.mobile.healthcommon.stepcounter.APExtStepService");
                Intent intent = new Intent(context, cls);
                intent.putExtras(bundle);
                context.startService(intent);
                LoggerFactory.getTraceLogger().info("PedoMeter", "push start APExtStepService by source " + source);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "tryToStartExtProcess, error: " + e.getMessage());
        }
    }
}
