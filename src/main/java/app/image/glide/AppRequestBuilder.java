package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import f.b.a.i_2;
import f.b.a.j_2;
import f.b.a.o.h_2;
import f.b.a.o.m_2;
import f.b.a.o.q.d.l_2;

import java.io.File;

/**
 * Builder counterpart of AppRequestOptions. Each override calls the super method and narrows the
 * result to AppRequestBuilder<TranscodeType>, so chains started from AppRequestManager keep this
 * type. A super call that returns another class makes the cast throw ClassCastException.
 * TranscodeType is fixed at construction, and none of these overrides change it.
 */
public class AppRequestBuilder<TranscodeType> extends i_2<TranscodeType> implements Cloneable {

    /**
     * AppRequestManager.d creates every builder through this constructor and passes itself as the
     * manager.
     */
    public AppRequestBuilder(@NonNull f.b.a.c_2 glide, j_2 requestManager,
                      Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> h0(@Nullable f.b.a.s.g_2<TranscodeType> requestListener) {
        // Returns this instead of the super result, so later calls in the chain always go to this
        // builder.
        super.h0(requestListener);
        return this;
    }

    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> a(@NonNull f.b.a.s.a<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    public AppRequestBuilder<TranscodeType> e(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.e(resourceClass);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    public AppRequestBuilder<TranscodeType> f() {
        return (AppRequestBuilder<TranscodeType>) super.f();
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    public AppRequestBuilder<TranscodeType> g(@NonNull f.b.a.o.o.j_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.g(strategy);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    public AppRequestBuilder<TranscodeType> h(@NonNull l_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.h(strategy);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    public AppRequestBuilder<TranscodeType> i(int timeout) {
        return (AppRequestBuilder<TranscodeType>) super.i(timeout);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    public AppRequestBuilder<TranscodeType> j(@NonNull f.b.a.o.b_2 format) {
        return (AppRequestBuilder<TranscodeType>) super.j(format);
    }


    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public AppRequestBuilder<TranscodeType> v0(
            @Nullable f.b.a.s.g_2<TranscodeType> targetListener) {
        return (AppRequestBuilder<TranscodeType>) super.v0(targetListener);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> w0(@Nullable File model) {
        super.w0(model);
        return this;
    }

    /**
     * Unlike w0, y0 and z0, this returns the cast super result, so the chain may continue on the
     * object the super call returned.
     */
    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> x0(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.x0(resourceId);
    }

    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> y0(@Nullable Object model) {
        // Returns this rather than the super result. Any model object, including null, passes
        // through unchanged.
        super.y0(model);
        return this;
    }

    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> z0(@Nullable String string) {
        // Returns this rather than the super result. Any string, including null, passes through
        // unchanged.
        super.z0(string);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> N() {
        return (AppRequestBuilder<TranscodeType>) super.N();
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> O() {
        return (AppRequestBuilder<TranscodeType>) super.O();
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> P() {
        return (AppRequestBuilder<TranscodeType>) super.P();
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> S(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.S(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> T(@DrawableRes int placeholderResId) {
        return (AppRequestBuilder<TranscodeType>) super.T(placeholderResId);
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> U(@NonNull f.b.a.g_2 priority) {
        return (AppRequestBuilder<TranscodeType>) super.U(priority);
    }

    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    @CheckResult
    @Override
    public <Y> AppRequestBuilder<TranscodeType> Y(
            @NonNull h_2<Y> option,
            @NonNull Y value) {
        return (AppRequestBuilder<TranscodeType>) super.Y(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> Z(@NonNull f.b.a.o.g_2 signature) {
        return (AppRequestBuilder<TranscodeType>) super.Z(signature);
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> a0(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.a0(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> b0(boolean skipMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.b0(skipMemoryCache);
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> c0(@NonNull m_2<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.c0(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> g0(boolean isTransformationRequired) {
        return (AppRequestBuilder<TranscodeType>) super.g0(isTransformationRequired);
    }
}
