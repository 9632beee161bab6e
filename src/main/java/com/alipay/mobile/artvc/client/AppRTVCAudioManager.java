/*
 * Keeps the call's audio output in step with whether a wired headset is plugged in. start saves
 * the current mode, speaker and mute state, switches to communication mode, listens for headset
 * plug broadcasts and makes a first choice. The receiver and setDefaultAudioDevice both feed into
 * updateAudioDeviceState, which turns the speakerphone on or off and tells the listener only when
 * the choice changes. The running flag makes a repeated start or stop do nothing, so the state
 * saved by the first start is the one stop gives back.
 */
package com.alipay.mobile.artvc.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.alipay.mobile.artvc.log.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Audio routing for a call. start() puts the device in communication mode and picks the output: a wired headset
 * when one is plugged in, otherwise the default device (the speaker). stop() gives back the mode, speaker and
 * microphone state found at start.
 */
public class AppRTVCAudioManager {
    public static final String TAG = "AppRTVCAudioManager";

    /**
     * Init is the state before any device has been chosen.
     */
    public enum AudioDevice {SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE, Init}

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    public final Context context;
    public final AudioManager audioManager;
    public AudioManagerEvents audioManagerEvents;
    public AudioDevice defaultAudioDevice = AudioDevice.SPEAKER_PHONE;
    /**
     * Starting at Init means the first updateAudioDeviceState after start always sees a change, so
     * it sets the speakerphone and fires the event; stop resets it so the next start does the
     * same.
     */
    public AudioDevice selectedAudioDevice = AudioDevice.Init;
    public boolean hasWiredHeadset;
    public boolean running;
    public int savedAudioMode = AudioManager.MODE_INVALID;
    public boolean savedIsSpeakerPhoneOn;
    public boolean savedIsMicrophoneMute;

    public final BroadcastReceiver wiredHeadsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A state extra of 1 means plugged in; any other value, or a missing extra (read as
            // 0), counts as unplugged.
            hasWiredHeadset = intent.getIntExtra("state", 0) == 1;
            Log.I(TAG, "wired headset " + (hasWiredHeadset ? "plugged" : "unplugged"));
            updateAudioDeviceState();
        }
    };

    private AppRTVCAudioManager(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AppRTVCAudioManager create(Context context) {
        return new AppRTVCAudioManager(context);
    }

    public void start(AudioManagerEvents audioManagerEvents) {
        Log.I(TAG, "start");
        // Without this guard a second start would save the in-call mode and mute state, and stop
        // would then restore those instead of the pre-call ones.
        if (running) {
            return;
        }
        running = true;
        this.audioManagerEvents = audioManagerEvents;
        // Read before setMode and setMicrophoneMute below change them.
        savedAudioMode = audioManager.getMode();
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
        savedIsMicrophoneMute = audioManager.isMicrophoneMute();
        hasWiredHeadset = audioManager.isWiredHeadsetOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setMicrophoneMute(false);
        // Headset plug is a sticky broadcast, so the receiver can fire right after registering
        // with the current state; if nothing changed, updateAudioDeviceState does nothing.
        context.registerReceiver(wiredHeadsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        updateAudioDeviceState();
    }

    public void stop() {
        Log.I(TAG, "stop");
        if (!running) {
            return;
        }
        running = false;
        context.unregisterReceiver(wiredHeadsetReceiver);
        audioManager.setSpeakerphoneOn(savedIsSpeakerPhoneOn);
        audioManager.setMicrophoneMute(savedIsMicrophoneMute);
        audioManager.setMode(savedAudioMode);
        selectedAudioDevice = AudioDevice.Init;
        audioManagerEvents = null;
    }

    /**
     * Output to use while no headset is plugged in: SPEAKER_PHONE or EARPIECE.
     */
    public void setDefaultAudioDevice(AudioDevice device) {
        defaultAudioDevice = device;
        // While stopped the default is only stored and takes effect at the next start.
        if (running) {
            updateAudioDeviceState();
        }
    }

    public void updateAudioDeviceState() {
        Set<AudioDevice> available = new HashSet<>();
        if (hasWiredHeadset) {
            available.add(AudioDevice.WIRED_HEADSET);
        } else {
            available.add(AudioDevice.SPEAKER_PHONE);
            available.add(AudioDevice.EARPIECE);
        }
        // Example: headset plugged gives WIRED_HEADSET whatever the default is; unplugged with
        // default EARPIECE gives EARPIECE.
        AudioDevice selected = hasWiredHeadset ? AudioDevice.WIRED_HEADSET : defaultAudioDevice;
        if (selected != selectedAudioDevice) {
            selectedAudioDevice = selected;
            // Only SPEAKER_PHONE turns the speakerphone on; WIRED_HEADSET and EARPIECE both turn
            // it off.
            audioManager.setSpeakerphoneOn(selected == AudioDevice.SPEAKER_PHONE);
            if (audioManagerEvents != null) {
                audioManagerEvents.onAudioDeviceChanged(selected, available);
            }
        }
    }
}
