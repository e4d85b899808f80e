/*
 * Binds an expandable daily-study layout that has no variables or observed fields. The constructor
 * maps ten id-tagged views plus the root into slots, hands them to the superclass, stores this
 * binding on the root view and calls invalidateAll(). After that, the dirty flag is the only
 * state: invalidateAll() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reads it under the same lock. The course-study binding holds an instance of
 * this class as an include and drives these calls from its own methods.
 */
package com.alberio.component.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alberio.component.cloud.R;

public class CloudDailyStudyExpandLayoutBindingImpl extends CloudDailyStudyExpandLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each resource id maps to its index in the array mapBindings() returns; slot 0 holds the
        // root, so these ten ids fill slots 1 to 10.
        sViewsWithIds.put(R.id.rl_study_record, 1);
        sViewsWithIds.put(R.id.iv_expand, 2);
        sViewsWithIds.put(R.id.expand_layout, 3);
        sViewsWithIds.put(R.id.tv_daily_course, 4);
        sViewsWithIds.put(R.id.tv_study_status, 5);
        sViewsWithIds.put(R.id.tv_other_course_number, 6);
        sViewsWithIds.put(R.id.tv_right_course, 7);
        sViewsWithIds.put(R.id.tv_study_length_title, 8);
        sViewsWithIds.put(R.id.tv_study_length, 9);
        sViewsWithIds.put(R.id.tv_study_way, 10);
    }
    /**
     * Starts at -1L, meaning all bits are set, so hasPendingBindings() returns true until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    public CloudDailyStudyExpandLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 covers the root plus the ten mapped ids, and no includes are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private CloudDailyStudyExpandLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order: slot 3 goes
        // first, then slots 2, 0 and 1, and the text views follow from slots 4, 6, 7, 9, 8, 5 and
        // 10.
        super(bindingComponent, root, 0
            , (com.ycbjie.expandlib.ExpandLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.llDailyStudyLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This is called last, so the first rebind is requested only after every view field has
        // been set.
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
            // Marks the single flag bit and then calls requestRebind(). Calling invalidateAll() again sets the same value.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
