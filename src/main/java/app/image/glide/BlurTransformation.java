/*
 * Glide bitmap transformation that center-crops the input to the target size, draws it shrunk by
 * sampling into a bitmap from the pool, and blurs that smaller bitmap by radius. The result is
 * smaller than outWidth by outHeight by the sampling factor.
 */
package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    public int radius;
    /**
     * Divides both sides of the bitmap; must be nonzero, since 0 makes the integer division in
     * blur throw ArithmeticException.
     */
    public int sampling;
    public Context context;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.context = context;
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the blur cover exactly the target aspect.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return blur(pool, bitmap);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    public final Bitmap blur(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // E.g. a 400x300 crop with sampling 4 gives a 100x75 bitmap; the canvas scale of 1/4 below
        // makes the full crop fit into it.
        Bitmap scaledBitmap = pool.get(width / sampling, height / sampling, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        // Filtering smooths the downscale.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // Below API 18 only FastBlur is used. From 18 on, RSBlur runs first, and FastBlur takes
        // over when it throws RSRuntimeException.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            scaledBitmap = FastBlur.blur(scaledBitmap, radius, true);
        } else {
            try {
                // The return value is not used; scaledBitmap is returned after this call.
                RSBlur.blur(context, scaledBitmap, radius);
            } catch (RSRuntimeException e) {
                scaledBitmap = FastBlur.blur(scaledBitmap, radius, true);
            }
        }
        return scaledBitmap;
    }
}
