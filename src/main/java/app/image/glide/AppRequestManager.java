package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import f.b.a.j_2;
import f.b.a.p.h_2;
import f.b.a.p.m_2;

import java.io.File;

/**
 * Manager that hands out AppRequestBuilder and AppRequestOptions instead of the base types.
 */
public class AppRequestManager extends j_2 {

    public AppRequestManager(
            @NonNull f.b.a.c_2 glide,
            @NonNull h_2 lifecycle,
            @NonNull m_2 treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Plain options are first copied into a new AppRequestOptions, so this method only ever passes
     * AppRequestOptions to super.w.
     */
    @Override
    public void w(@NonNull f.b.a.s.h_2 requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.w(requestOptions);
        } else {
            super.w(new AppRequestOptions().a(requestOptions));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <ResourceType> AppRequestBuilder<ResourceType> d(@NonNull Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Bitmap> f() {
        return (AppRequestBuilder<Bitmap>) super.f();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> k() {
        return (AppRequestBuilder<Drawable>) super.k();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<f.b.a.o.q.h.c_2> l() {
        return (AppRequestBuilder<f.b.a.o.q.h.c_2>) super.l();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<File> n() {
        return (AppRequestBuilder<File>) super.n();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> r(@Nullable String string) {
        return (AppRequestBuilder<Drawable>) super.r(string);
    }

}
