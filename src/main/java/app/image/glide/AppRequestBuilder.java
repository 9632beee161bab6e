/*
 * Subclass of Glide's RequestBuilder whose overrides each call the matching super method and
 * narrow the return type to AppRequestBuilder, so a chain such as load, then override, then
 * placeholder stays typed as this class. Most overrides return the super result cast to this
 * class, while load(File) and load(Object) drop that result and return this. Each cast throws
 * ClassCastException if the super call returns an object of another class. An option not
 * overridden here returns the base RequestBuilder type at that step of a chain.
 */
package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * AppRequestManager.as creates every builder through this constructor and passes itself as the
     * manager.
     */
    public AppRequestBuilder(@NonNull Glide glide, RequestManager requestManager,
                      Class<TranscodeType> transcodeClass, Context context) {
        // All four arguments go straight to RequestBuilder; the transcode class fixes the result
        // type the finished request delivers.
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Returns the super result, so later calls in the chain go to the builder that holds the
        // listener.
        return (AppRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Merges the given options into this builder's options; the argument may be any
        // BaseRequestOptions subtype, not only AppRequestOptions.
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    public AppRequestBuilder<TranscodeType> clone() {
        // The cast holds only if super.clone returns an AppRequestBuilder; the copy can then be
        // changed without altering this builder.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    public AppRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        // Sets the resource class to decode into; the transcode type of this builder stays the
        // same.
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    public AppRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (AppRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    public AppRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    public AppRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
        // Sets the preferred Bitmap config for decoding, such as ARGB_8888 or RGB_565.
        return (AppRequestBuilder<TranscodeType>) super.format(format);
    }


    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public AppRequestBuilder<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> targetListener) {
        // listener replaces any listeners set earlier, while addListener above adds to them.
        return (AppRequestBuilder<TranscodeType>) super.listener(targetListener);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> load(@Nullable File model) {
        // The value super.load returns is not used; the chain goes on with this object, so no cast
        // is needed.
        super.load(model);
        return this;
    }

    /**
     * Unlike load(File) and load(Object), this returns the cast super result, so
     * the chain may continue on the object the super call returned.
     */
    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Same pattern as load(File): any model, including null, goes to super and this is
        // returned.
        super.load(model);
        return this;
    }

    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable String string) {
        // Returns the cast super result. Any string, including null, passes through
        // unchanged.
        return (AppRequestBuilder<TranscodeType>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The optional variants apply the transformation only to resource types that have one
        // registered, and leave other types untransformed instead of failing.
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        // Width and height pass to super unchecked here.
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> placeholder(@DrawableRes int placeholderResId) {
        // The resource id is shown while the load runs.
        return (AppRequestBuilder<TranscodeType>) super.placeholder(placeholderResId);
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @SuppressWarnings("unchecked, deprecation")
    @NonNull
    @CheckResult
    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(
            @NonNull Option<Y> option,
            @NonNull Y value) {
        // The type parameter Y makes the compiler match the value to the option's type, e.g. an
        // Option<Boolean> takes only a Boolean.
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
        // The key becomes part of the request's cache key, so loads that differ only by signature
        // are cached apart.
        return (AppRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // No range check happens here; any float goes to super.
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // true makes this request bypass the memory cache; the disk cache is set separately
        // through diskCacheStrategy.
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // Accepts only Transformation<Bitmap>, such as BlurTransformation.
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }
}
