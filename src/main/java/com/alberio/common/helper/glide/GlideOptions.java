/*
 * Subclasses Glide's RequestOptions so that each chained option call returns GlideOptions instead
 * of the base type, and callers can keep chaining without casts. Nearly every override calls the
 * superclass method of the same name and casts the result. The exceptions are k(), which changes
 * this instance itself; z(), which goes through transform(transformation, true); and clone(),
 * which goes through d_5(). applyOptions lets GlideRequests copy any BaseRequestOptions into a
 * fresh GlideOptions. Each cast succeeds only when the superclass returns an object whose runtime
 * class is GlideOptions; otherwise it throws ClassCastException.
 */
package com.alberio.common.helper.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Similar to {@link com.bumptech.glide.request.RequestOptions}
 * but making it possible to chained call all methods in one builder.
 */
public final class GlideOptions extends RequestOptions implements Cloneable{

    @Override
    @CheckResult
    @NonNull
    public GlideOptions D(boolean flag) {
        return (GlideOptions) super.D(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    @NonNull
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions c() {
        return (GlideOptions) super.c();
    }

    @Override
    @CheckResult
    public Object clone() {
        // Uses d_5() rather than super.clone(), so the result is whatever d_5() returns, cast to
        // GlideOptions and then widened back to Object to match the clone signature.
        return (GlideOptions) super.d_5();
    }

    @Override
    @CheckResult
    public GlideOptions d_5() {
        return (GlideOptions) super.d_5();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions h(@DrawableRes int resourceId) {
        return (GlideOptions) super.h(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions i(@DrawableRes int resourceId) {
        return (GlideOptions) super.i(resourceId);
    }

    @Override
    @NonNull
    public GlideOptions k() {
        // Sets the inherited flag t and returns the receiver instead of calling super.k(). No new
        // object is made, so the caller's own instance is the one that changes.
        t = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions l() {
        return (GlideOptions) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions m() {
        return (GlideOptions) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions n() {
        return (GlideOptions) super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions o() {
        return (GlideOptions) super.o();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions r(@DrawableRes int resourceId) {
        return (GlideOptions) super.r(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions s(@Nullable Drawable drawable) {
        return (GlideOptions) super.s(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions y(boolean flag) {
        return (GlideOptions) super.y(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions z(@NonNull Transformation transformation) {
        // Passes true as the second argument of the inherited transform method instead of
        // delegating to super.z().
        return (GlideOptions) transform(transformation, true);
    }

    @CheckResult
    @NonNull
    public GlideOptions applyOptions(@NonNull BaseRequestOptions<?> o) {
        // Works the same way as apply() but is not an override. GlideRequests.t calls new
        // GlideOptions().applyOptions(opts), and the result is that new instance with opts
        // applied, cast to GlideOptions.
        return (GlideOptions) super.apply(o);
    }
}
