/*
 * Binds the date switch layout, which has no bound data. mapBindings gathers the root, radio
 * group, four radio buttons and date view by id. The private constructor casts them and hands them
 * to the base class, then tags the root and calls invalidateAll(). The dirty flags are the only
 * state and are touched only inside synchronized blocks.
 */
package com.alberio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.common.R;
import com.alberio.common.views.date.CommonDateView;

public class CommonDateSwitchViewLayoutBindingImpl extends CommonDateSwitchViewLayoutBinding {

    @Nullable
    public static final SparseIntArray dateSwitchViewIds;

    static {
        // Assigns slots 1 to 6; slot 0, which holds the root layout, needs no id entry.
        dateSwitchViewIds = new SparseIntArray();
        dateSwitchViewIds.put(R.id.rdg_date, 1);
        dateSwitchViewIds.put(R.id.rdb_one, 2);
        dateSwitchViewIds.put(R.id.rdb_two, 3);
        dateSwitchViewIds.put(R.id.rdb_three, 4);
        dateSwitchViewIds.put(R.id.rdb_four, 5);
        dateSwitchViewIds.put(R.id.choose_date_view, 6);
    }

    /**
     * Starts at -1 so every bit is set until invalidateAll() narrows the flags to bit 0.
     */
    public long dateSwitchDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dateSwitchDirtyFlags = 0L;
        }
    }

    // Marks the whole layout dirty.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dateSwitchDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dateSwitchDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public CommonDateSwitchViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, dateSwitchViewIds));
    }

    private CommonDateSwitchViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: R.id.rdb_four is slot 5, so
        // bindings[5] is the second argument and ends up in rdbFour; a view of another type under
        // that id would throw ClassCastException here.
        super(bindingComponent, root, 0, (CommonDateView) bindings[6], (RadioButton) bindings[5]
                , (RadioButton) bindings[2], (RadioButton) bindings[4], (RadioButton) bindings[3]
                , (RadioGroup) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's plain tag only; the keyed tag set next is stored separately.
        this.rootLayout.setTag(null);

        // Tags the root with this binding before invalidateAll() runs.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never requests a rebind.
        return false;
    }
}
