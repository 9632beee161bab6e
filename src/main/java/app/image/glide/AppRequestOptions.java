package app.image.glide;

import android.graphics.Bitmap;

import f.b.a.o.m_2;
import f.b.a.o.o.j_2;
import f.b.a.o.q.d.l_2;
import f.b.a.s.h_2;

/**
 * Every override here calls the super method and only narrows the return type, so option chains
 * keep AppRequestOptions. An option added to h_2 without an override here returns the base type at
 * that step. Each cast throws ClassCastException if a super call returns an object of another
 * class.
 */
public final class AppRequestOptions extends h_2 implements Cloneable {

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions a0(float sizeMultiplier) {
        return (AppRequestOptions) super.a0(sizeMultiplier);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions b0(boolean skipMemoryCache) {
        return (AppRequestOptions) super.b0(skipMemoryCache);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions c0(m_2<Bitmap> transformation) {
        return (AppRequestOptions) super.c0(transformation);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions g0(boolean isTransformationRequired) {
        return (AppRequestOptions) super.g0(isTransformationRequired);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions a(f.b.a.s.a<?> other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    @SuppressWarnings("unchecked, deprecation")
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions e(Class<?> resourceClass) {
        return (AppRequestOptions) super.e(resourceClass);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions f() {
        return (AppRequestOptions) super.f();
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions g(j_2 strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions h(l_2 strategy) {
        return (AppRequestOptions) super.h(strategy);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions i(int timeout) {
        return (AppRequestOptions) super.i(timeout);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions j(f.b.a.o.b_2 format) {
        return (AppRequestOptions) super.j(format);
    }

    @Override
    @SuppressWarnings("unchecked")
    public AppRequestOptions M() {
        super.M();
        return this;
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions N() {
        return (AppRequestOptions) super.N();
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public <Y> AppRequestOptions Y(f.b.a.o.h_2<Y> option, Y value) {
        return (AppRequestOptions) super.Y(option, value);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions Z(f.b.a.o.g_2 key) {
        return (AppRequestOptions) super.Z(key);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions O() {
        return (AppRequestOptions) super.O();
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions P() {
        return (AppRequestOptions) super.P();
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions S(int width, int height) {
        return (AppRequestOptions) super.S(width, height);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions T(int placeholderResId) {
        return (AppRequestOptions) super.T(placeholderResId);
    }

    @Override
    @SuppressWarnings("unchecked, deprecation")
    public AppRequestOptions U(f.b.a.g_2 priority) {
        return (AppRequestOptions) super.U(priority);
    }
}
