/*
 * Exposes the video play screen's views as final fields so the screen can drive them directly: a
 * video player, an audio player, a list, the title, bottom and play-area containers, and six text
 * views. The protected constructor is the only way to create one. A subclass passes the root and
 * all fifteen child views; the constructor forwards the first three arguments to ViewDataBinding
 * and stores the rest. Nothing in the class reassigns a field after that.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CloudActivityVideoPlayBinding extends ViewDataBinding {
    /**
     * Typed as the app's own AudioPlayerView, so callers can use its methods without a cast.
     */
    @NonNull
    public final com.alberio.component.cloud.views.audio.AudioPlayerView audioView;
    /**
     * Typed as a plain View, so only general View properties such as visibility can be changed
     * through it.
     */
    @NonNull
    public final android.view.View bottomDividerLine;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final android.widget.ImageView ivClockIn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlBottom;
    @NonNull
    public final android.widget.RelativeLayout rlPlayView;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.widget.TextView tvCollectNumber;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvShare;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvVisitNumber;
    /**
     * Typed as the app's own AliyunVodPlayerView rather than a generic view, so player calls need
     * no cast.
     */
    @NonNull
    public final com.alberio.component.cloud.player.widget.AliyunVodPlayerView videoPlayerView;

    /**
     * Takes fifteen view arguments, one per field and in declaration order. Several share a type
     * (three RelativeLayouts, six TextViews), so a mix-up among them is not caught at compile
     * time.
     */
    protected CloudActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.alberio.component.cloud.views.audio.AudioPlayerView audioView
        , android.view.View bottomDividerLine
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.ImageView ivClockIn
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout rlBottom
        , android.widget.RelativeLayout rlPlayView
        , android.widget.RelativeLayout rlTitle
        , android.widget.TextView tvCollectNumber
        , android.widget.TextView tvDescription
        , android.widget.TextView tvShare
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
        , android.widget.TextView tvVisitNumber
        , com.alberio.component.cloud.player.widget.AliyunVodPlayerView videoPlayerView
        ) {
        // Must come first: ViewDataBinding stores the root and the local field count before any
        // view reference is kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.audioView = audioView;
        this.bottomDividerLine = bottomDividerLine;
        this.coordinator = coordinator;
        this.ivClockIn = ivClockIn;
        this.recyclerView = recyclerView;
        this.rlBottom = rlBottom;
        this.rlPlayView = rlPlayView;
        this.rlTitle = rlTitle;
        this.tvCollectNumber = tvCollectNumber;
        this.tvDescription = tvDescription;
        this.tvShare = tvShare;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvVisitNumber = tvVisitNumber;
        this.videoPlayerView = videoPlayerView;
    }
}
