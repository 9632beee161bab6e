package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvimex.iihuser.utils.glide.HospitalGlideMoudle;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's @GlideModule HospitalGlideMoudle
 * (Glide loads it by name): it applies that module's options, and its factory hands out
 * AppRequestManager, the app's generated request manager.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final HospitalGlideMoudle appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new HospitalGlideMoudle();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
