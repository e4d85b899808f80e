/*
 * Binds the tabbed course fragment layout, which declares no variables or observed fields. The
 * constructor fills a seven-slot array from the view tree, passes six mapped views to the
 * superclass and keeps the root LinearLayout itself. It then stores this binding on the root view
 * and calls invalidateAll(). Later calls only move the dirty flag between 1L and 0.
 */
package com.alberio.component.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alberio.component.cloud.R;

public class CloudFragmentCloudCourseBindingImpl extends CloudFragmentCloudCourseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Numbering starts at 1 because mapBindings() puts the root view in slot 0.
        sViewsWithIds.put(R.id.status_view, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.tv_course_tab, 3);
        sViewsWithIds.put(R.id.tv_news_tab, 4);
        sViewsWithIds.put(R.id.tv_examination_tab, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CloudFragmentCloudCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CloudFragmentCloudCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Slots 5 and 4 are passed in that order to
        // line up with the superclass's tvExaminationTab and tvNewsTab parameters.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.angcyo.tablayout.DslTabLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // The superclass has no field for the root LinearLayout, so this subclass keeps it from
        // slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding under the dataBinding key lets it be looked up again from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1L is the only bit this binding uses. hasPendingBindings() treats any non-zero value as pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
