/*
 * Options type that AppRequestManager keeps as its defaults: setRequestOptions there passes any
 * plain RequestOptions through apply on a new instance of this class. Each override keeps a chain
 * typed as AppRequestOptions, and lock is the one method that drops the super result and returns
 * this.
 */
package app.image.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every override here calls the super method and only narrows the return type, so option chains
 * keep AppRequestOptions. An option added to RequestOptions without an override here returns the base type at
 * that step. Each cast throws ClassCastException if a super call returns an object of another
 * class.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Any float goes to super without a range check here.
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        // Only the memory cache is affected; disk caching is set by diskCacheStrategy.
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions transform(Transformation<Bitmap> transformation) {
        // Replaces the bitmap transformation, e.g. with a BlurTransformation.
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions apply(BaseRequestOptions<?> other) {
        // Merges the set fields of other into this object; AppRequestManager relies on it to turn
        // plain options into this type.
        return (AppRequestOptions) super.apply(other);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions centerCrop() {
        // A plain transformation here, while optionalCenterCrop below skips resource types without
        // a registered transformation.
        return (AppRequestOptions) super.centerCrop();
    }

    @SuppressWarnings("unchecked, deprecation")
    @Override
    public AppRequestOptions clone() {
        // Gives a separate options object, so one default can be changed per request without
        // touching the original.
        return (AppRequestOptions) super.clone();
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions disallowHardwareConfig() {
        // Keeps decoded Bitmaps out of the hardware config, so their pixels stay readable by
        // software.
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions downsample(DownsampleStrategy strategy) {
        // Sets how the source is scaled down to the requested size.
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions error(int resourceId) {
        return (AppRequestOptions) super.error(resourceId);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions format(DecodeFormat format) {
        // Preferred Bitmap config for decoding.
        return (AppRequestOptions) super.format(format);
    }

    @Override
    @SuppressWarnings("unchecked")
    public AppRequestOptions lock() {
        // super.lock marks this object locked; its return is dropped and this is returned, so no
        // cast is needed.
        super.lock();
        return this;
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public <Y> AppRequestOptions set(Option<Y> option, Y value) {
        // Option and value types are tied by Y, as in AppRequestBuilder.set.
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions signature(Key key) {
        // The key joins the request's cache key.
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions override(int width, int height) {
        // Width and height go to super unchecked.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions placeholder(int placeholderResId) {
        return (AppRequestOptions) super.placeholder(placeholderResId);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions priority(Priority priority) {
        // Priority only orders this load against other pending loads.
        return (AppRequestOptions) super.priority(priority);
    }
}
