/*
 * Turns a video profile, or a width, height and fps triple, into a capture size, frame rate and
 * bitrate figure. The constructor sets all four fields from a VideoProfile, and
 * setMaxBitrateFromResolution later replaces only videoBitrate. At 30 fps, the tiers above 360p
 * use their base rate times BPS_FACTOR, truncated to an int.
 */
package com.alipay.mobile.artvc.params;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alipay.mobile.artvc.constants.VideoProfile;
import com.alipay.mobile.artvc.utilities.ContextUtility;

public class VideoFormat {
    public static final int BPS_360P = 400;
    public static final int BPS_540P = 800;
    public static final int BPS_720P = 1130;
    public static final int BPS_1080P = 1200;
    public static final int BPS_DEFAULT = 500;

    /**
     * Multiplier for the 540p, 720p and 1080p base rates at 30 fps. At 30 fps, 360p moves up to
     * BPS_540P instead.
     */
    public static final double BPS_FACTOR = 2.0; // 双倍于标准码率
    /**
     * The field defaults match the 640x360, 15 fps, BPS_360P tier, which any profile not matched
     * by a case below keeps.
     */
    public int videoWidth = 640;
    public int videoHeight = 360;
    public int fps = 15;
    public int videoBitrate = BPS_360P;

    public VideoFormat(VideoProfile videoProfile) {
        // A null profile makes this switch throw NullPointerException. Example:
        // PROFILE_720_1280P_30 gives 1280x720 at 30 fps with (int)(1130 * 2.0) = 2260.
        switch(videoProfile) {
            case PROFILE_360_640P_15: {
                videoWidth = 640;
                videoHeight = 360;
                fps = 15;
                videoBitrate = BPS_360P;
            }
            break;
            case PROFILE_360_640P_30: {
                videoWidth = 640;
                videoHeight = 360;
                fps = 30;
                videoBitrate = BPS_540P;
            }
            break;
            case PROFILE_540_960P_15: {
                videoWidth = 960;
                videoHeight = 540;
                fps = 15;
                videoBitrate = BPS_540P;
            }
            break;
            case PROFILE_540_960P_30: {
                videoWidth = 960;
                videoHeight = 540;
                fps = 30;
                videoBitrate = (int)(BPS_540P * BPS_FACTOR);
            }
            break;
            case PROFILE_720_1280P_15: {
                videoWidth = 1280;
                videoHeight = 720;
                fps = 15;
                videoBitrate = BPS_720P;
            }
            break;
            case PROFILE_720_1280P_30: {
                videoWidth = 1280;
                videoHeight = 720;
                fps = 30;
                videoBitrate = (int)(BPS_720P * BPS_FACTOR);
            }
            break;
            case PROFILE_1080_1920P_15: {
                videoWidth = 1920;
                videoHeight = 1080;
                fps = 15;
                videoBitrate = BPS_1080P;
            }
            break;
            case PROFILE_1080_1920P_30: {
                videoWidth = 1920;
                videoHeight = 1080;
                fps = 30;
                videoBitrate = (int)(BPS_1080P * BPS_FACTOR);
            }
            break;
            // As the last case, this one needs no break.
            case PROFILE_DEFAULT: {
                videoWidth = 640;
                videoHeight = 360;
                fps = 15;
                videoBitrate = BPS_360P;
            }
        }
    }

    @TargetApi(17)
    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) ContextUtility.getContext().getSystemService
                (Context.WINDOW_SERVICE); windowManager.getDefaultDisplay().getRealMetrics
                (realDisplayMetrics);
        return realDisplayMetrics;
    }

    public void setMaxBitrateFromResolution(int width, int height, int _fps) {
        // Either orientation matches each tier. Only _fps equal to 15 picks the base rate, and any
        // other value picks the higher rate; for example, 960x540 at 25 fps gives (int)(800 * 2.0)
        // = 1600.
        if ((width == 360 && height == 640) || (width == 640 && height == 360)) {
            videoBitrate = _fps == 15 ? BPS_360P : BPS_540P;
        } else if ((width == 540 && height == 960) || (width == 960 && height == 540)) {
            videoBitrate = _fps == 15 ? BPS_540P : (int)(BPS_540P * BPS_FACTOR);
        } else if ((width == 720 && height == 1280) || (width == 1280 && height == 720)) {
            videoBitrate = _fps == 15 ? BPS_720P : (int)(BPS_720P * BPS_FACTOR);
        } else if ((width == 1080 && height == 1920) || (width == 1920 && height == 1080)) {
            videoBitrate = _fps == 15 ? BPS_1080P : (int)(BPS_1080P * BPS_FACTOR);
        } else {
            // Any size outside the four tiers, such as 800x600, gets BPS_DEFAULT (500) whatever
            // the fps.
            videoBitrate = BPS_DEFAULT;
        }
    }
}
