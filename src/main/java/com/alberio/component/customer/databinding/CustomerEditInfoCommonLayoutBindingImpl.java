/*
 * Locates the fourteen form views and the ConstraintLayout root in an inflated tree and hands them
 * to the base class. It then tracks whether a binding pass is pending through a dirty-flag word
 * guarded by the object's lock. The layout has no variables or observed fields. So invalidateAll()
 * only marks the flag and requests a rebind, and executeBindings() only clears it.
 */
package com.alberio.component.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.customer.R;

public class CustomerEditInfoCommonLayoutBindingImpl extends CustomerEditInfoCommonLayoutBinding {

    /**
     * Slots follow screen order, from edt_name at 1 to tv_save at 14; slot 0 is left for the root,
     * which is read below as rootLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_name, 1);
        sViewsWithIds.put(R.id.tv_certificate_type, 2);
        sViewsWithIds.put(R.id.edt_certificate_number, 3);
        sViewsWithIds.put(R.id.rdg_sex, 4);
        sViewsWithIds.put(R.id.rdb_male, 5);
        sViewsWithIds.put(R.id.rdb_female, 6);
        sViewsWithIds.put(R.id.tv_date_birth, 7);
        sViewsWithIds.put(R.id.edt_contact_details, 8);
        sViewsWithIds.put(R.id.tv_choose_address, 9);
        sViewsWithIds.put(R.id.edt_detail_address, 10);
        sViewsWithIds.put(R.id.edt_email, 11);
        sViewsWithIds.put(R.id.edt_remark, 12);
        sViewsWithIds.put(R.id.tv_remark_count, 13);
        sViewsWithIds.put(R.id.tv_save, 14);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CustomerEditInfoCommonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots hold the root plus the fourteen mapped views; the count must be one more
        // than the highest index, 14, or tv_save has no slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private CustomerEditInfoCommonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes come from the table above, not from argument order. For example, the first
        // argument, the certificate number field, is slot 3 because edt_certificate_number maps to
        // 3. The name field comes from slot 1, cast to CustomEditText.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (com.alberio.common.views.CustomEditText) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Leaves the root's plain tag empty; the binding itself goes under the separate
        // dataBinding key on the next line.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called only after all fields are set; it leaves the flags at 1, so hasPendingBindings() stays true until
        // executeBindings() runs.
        invalidateAll();
    }

    // no expressions to evaluate; only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that executeBindings() and invalidateAll() take,
            // so a check sees either the whole reset or the whole mark.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks the binding dirty
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and after the flag is set, so a scheduled pass already finds the
        // binding dirty.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is no change to handle.
        return false;
    }
}
