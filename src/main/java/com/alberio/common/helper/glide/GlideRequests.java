/*
 * Extends Glide's RequestManager so that requests come back as GlideRequest builders and options
 * given to t() are always GlideOptions. as() is where builders are made. h(), m() and the load
 * overloads get builders from the superclass and cast them to GlideRequest, which succeeds only
 * when those builders are GlideRequest instances. The String and Uri overloads write J and N on
 * the builder directly, while load(Object) calls P instead.
 */
package com.alberio.common.helper.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * A class allowing application to add custom API into
 * {@link RequestManager}.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void t(@NonNull RequestOptions requestOptions) {
        // Plain RequestOptions are copied into a new GlideOptions so the superclass always
        // receives a GlideOptions. An argument that already is one is passed on unchanged.
        super.t(!(requestOptions instanceof GlideOptions)
                ? new GlideOptions().applyOptions(requestOptions)
                : requestOptions);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Passes this manager, its inherited fields a and b, and the requested class, so each
        // builder made here refers back to this manager.
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder h() {
        return (GlideRequest) super.h();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder<Drawable> m() {
        return (GlideRequest<Drawable>) super.m();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder<Drawable> load(@Nullable Uri uri) {
        // Sets the model straight on the request returned by m()
        GlideRequest<Drawable> request = (GlideRequest<Drawable>) m();
        request.J = uri;
        request.N = true;
        return request;
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder<Drawable> load(@Nullable Object object) {
        RequestBuilder<Drawable> builder = m();
        builder.P(object);
        return (GlideRequest<Drawable>) builder;
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder<Drawable> load(@Nullable String s) {
        // Sets the model straight on the request returned by m()
        GlideRequest<Drawable> request = (GlideRequest<Drawable>) m();
        request.J = s;
        request.N = true;
        return request;
    }

}
