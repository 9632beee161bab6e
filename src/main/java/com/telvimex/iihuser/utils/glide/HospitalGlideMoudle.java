/*
 * Sets Glide's app-wide default request options. On devices the ActivityManager reports as
 * low-RAM, images decode as RGB_565 (2 bytes per pixel) instead of ARGB_8888 (4 bytes), which
 * halves bitmap memory.
 */
package com.telvimex.iihuser.utils.glide;

import android.app.ActivityManager;
import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public final class HospitalGlideMoudle extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        RequestOptions requestOptions = new RequestOptions();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        boolean isLowRamDevice = activityManager.isLowRamDevice();
        requestOptions.format(isLowRamDevice ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888);


        // 设置为不可变参数配置
        requestOptions.lock();

        // The locked options become the default for every Glide request.
        builder.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // false skips scanning the manifest for older GlideModule entries, so only this annotated
        // module applies.
        return false;
    }
}
