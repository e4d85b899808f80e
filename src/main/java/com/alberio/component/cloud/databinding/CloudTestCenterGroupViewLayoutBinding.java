/*
 * Base binding for a foldable group section: a head layout with a title and fold icon above a
 * RecyclerView. The generated subclass passes its views in parameter order, and this class stores
 * the head layout, title, fold icon and list.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CloudTestCenterGroupViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView foldIcon;
    @NonNull
    public final RelativeLayout groupHeadLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView groupTitle;
    /**
     * groupTitle comes from slot 3, foldIcon from slot 4, groupHeadLayout from slot 1 and
     * recyclerView from slot 6, so the parameter order must match the subclass's casts.
     */
    public CloudTestCenterGroupViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerLine
        , ImageView foldIcon
        , RelativeLayout groupHeadLayout
        , RecyclerView recyclerView
        , TextView groupTitle
        , View viewLine
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foldIcon = foldIcon;
        this.groupHeadLayout = groupHeadLayout;
        this.recyclerView = recyclerView;
        this.groupTitle = groupTitle;
    }
}
