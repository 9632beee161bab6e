/*
 * Reports phone-call interruptions of an audio/video call to an APInterruptListener as ITRP_TYPE_
 * codes. startMonitor registers phoneReceiver for outgoing-call and phone-state broadcasts on the
 * context from ContextUtility. The first such broadcast fetches the TelephonyManager and
 * subscribes phoneStateListener to call-state changes, and from then on that listener produces the
 * events. stopMonitor undoes all three steps: it drops the APInterruptListener, unregisters the
 * receiver and unsubscribes the state listener.
 */
package com.alipay.mobile.artvc.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.utilities.ContextUtility;

/**
 * @brief 音视频通话通知事件监听
 *            1. 来电/去电
 *            2. 闹钟
 *            3. 通知
 */
public class InterruptMonitor implements Monitor{
    // 打开电话
    public final static int ITRP_TYPE_PHONE_ON = 0;
    // 挂断电话
    public final static int ITRP_TYPE_PHONE_OFF = 1;
    // 闹铃
    public final static int ITRP_TYPE_ALARM = 2;
    // 通知
    public final static int ITRP_TYPE_REMINDER = 3;

    public final static String ACTION_REMINDER = "android.intent.action.EVENT_REMINDER";

    // 常用闹铃
    public final static String[] ACTIONS_ALARM = {
            "com.android.deskclock.ALARM_ALERT",
            "com.android.alarmclock.ALARM_ALERT",
            "com.lge.clock.alarmclock.ALARM_ALERT",
            "com.samsung.sec.android.clockpackage.alarm.ALARM_ALERT",
            "com.sonyericsson.alarm.ALARM_ALERT",
            "com.htc.android.worldclock.ALARM_ALERT",
            "com.htc.worldclock.ALARM_ALERT",
            "com.lenovomobile.deskclock.ALARM_ALERT",
            "com.cn.google.AlertClock.ALARM_ALERT",
            "com.htc.android.worldclock.intent.action.ALARM_ALERT",
            "com.lenovo.deskclock.ALARM_ALERT",
            "com.oppo.alarmclock.alarmclock.ALARM_ALERT",
            "com.zdworks.android.zdclock.ACTION_ALARM_ALERT"
    };

    public BroadcastReceiver mReceiver;
    /**
     * Set only once a phone broadcast has subscribed phoneStateListener; stopMonitor uses it to
     * unsubscribe, and null means there is nothing to undo.
     */
    public TelephonyManager mTelMgr = null;
    /**
     * Cleared by stopMonitor; both callbacks check it for null first, so events arriving
     * afterwards are dropped.
     */
    public APInterruptListener mListener = null;

    public final static String TAG = "InterruptMonitor";

    public boolean debug = true;

    public void setListener(APInterruptListener listener)
    {
        mListener = listener;
    }

    /**
     * Receives one of the ITRP_TYPE_ constants; the phone path started by startMonitor only ever
     * sends ITRP_TYPE_PHONE_ON or ITRP_TYPE_PHONE_OFF.
     */
    public interface APInterruptListener {
        public void onInterrupt(int type);
    }

    /**
     * Starts only the phone-call path; alarm and reminder broadcasts are not registered here.
     */
    @Override
    public void startMonitor(){
        Log.I(TAG, "startMonitor");
        startPhoneCallMonitor();//接电话监听
    }

    /**
     * 中断监听广播
     */
    private void startBroadcastMonitor(){
        if(mReceiver == null && debug){
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_REMINDER);
            for (int i = 0; i < ACTIONS_ALARM.length; i++) {
                filter.addAction(ACTIONS_ALARM[i]);
            }
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context arg0, Intent intent) {
                    if(mListener == null){
                        return;
                    }
                    Log.D(TAG, "onReceive" + " action=" + intent.getAction());
                    if(intent.getAction().endsWith("ALARM_ALERT")){
                        //闹铃
                        mListener.onInterrupt(ITRP_TYPE_ALARM);
                    }else if(ACTION_REMINDER.equalsIgnoreCase(intent.getAction())){
                        //通知事件
                        mListener.onInterrupt(ITRP_TYPE_REMINDER);
                    }
                }
            };

            if (ContextUtility.getContext() != null) {
                ContextUtility.getContext().registerReceiver(mReceiver, filter);
            }
        }
    }

    /**
     * 注册电话状态监听
     */
    public BroadcastReceiver phoneReceiver = null;
    private void startPhoneCallMonitor(){
        // The broadcast's content is never read: any outgoing-call or phone-state broadcast only
        // triggers the one-time subscription below, and call states then come through
        // phoneStateListener.
        IntentFilter filter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        phoneReceiver = new BroadcastReceiver() {
            // Kept per receiver instance, so the subscription happens once per registered receiver
            // and later broadcasts only log.
            public boolean isListen = false;
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.I(TAG, "phone call onReceive, action = " + intent.getAction());
                if(!isListen) {
                    // With a null context nothing is subscribed and isListen stays false, so the
                    // next broadcast tries again.
                    if (context != null) {
                        mTelMgr = (TelephonyManager) context.getSystemService(
                                Context.TELEPHONY_SERVICE);
                        if (mTelMgr != null) {
                            mTelMgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                            isListen = true;
                        }
                    } else {
                        Log.E(TAG, "onReceive failed with context = null");
                    }
                }
            }
        };

        if (ContextUtility.getContext() != null) {
            ContextUtility.getContext().registerReceiver(phoneReceiver, filter);
        }
    }


    /**
     * 电话模式
     */
    public PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            Log.I(TAG, "onCallStateChanged, state = " + state + ", phoneNumber = " + phoneNumber);
            // Ringing is ignored: idle maps to ITRP_TYPE_PHONE_OFF (1) and off-hook to
            // ITRP_TYPE_PHONE_ON (0). Answering a call goes ringing then off-hook, so the listener
            // sees 0; hanging up returns to idle, so it then sees 1.
            if (mListener != null) {
                if (state == TelephonyManager.CALL_STATE_IDLE) { // 挂起电话
                    mListener.onInterrupt(ITRP_TYPE_PHONE_OFF);
                } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) { // 接通电话
                    mListener.onInterrupt(ITRP_TYPE_PHONE_ON);
                }
            }
        }
    };

    private void stopBroadcastMonitor(){
        if(!debug){
            return;
        }
        if(mReceiver != null){
            if (ContextUtility.getContext() != null) {
                ContextUtility.getContext().unregisterReceiver(mReceiver);
            }
            mReceiver = null;
        }
    }

    @Override
    public void stopMonitor() {
        // Dropping the listener first means a state change arriving during the rest of teardown is
        // not forwarded.
        if(mListener != null){
            mListener = null;
        }

        if (phoneReceiver != null) {
            if (ContextUtility.getContext() != null) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that was never
                // registered, for example when the context was null at start but is set by stop;
                // the catch logs it and teardown goes on.
                try {
                    ContextUtility.getContext().unregisterReceiver(phoneReceiver);
                } catch (Exception e) {
                    Log.E(TAG, "unregisterReceiver failed, " + e.getMessage());
                }
            }
        }

        if (mTelMgr != null) {
            // LISTEN_NONE cancels the call-state subscription, and nulling mTelMgr makes a
            // repeated stopMonitor skip this step.
            mTelMgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            mTelMgr = null;
        }
    }
}
