/*
 * Binds the customer notification layout. A static table gives six TextView ids slots 1 to 6, and
 * mapBindings fills a seven-entry array from the root. The private constructor hands the six views
 * to the superclass and keeps slot 0 as the root RelativeLayout. There are no variables or
 * observed fields, so the only state is one dirty bit, which invalidateAll sets before requesting
 * a rebind and executeBindings clears.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.mine.R;

public class MineActivityCustomerNotificationBindingImpl extends MineActivityCustomerNotificationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots follow this listing order, while the constructor below reorders them
        // alphabetically by id.
        sViewsWithIds.put(R.id.tv_order_id, 1);
        sViewsWithIds.put(R.id.tv_main_risk, 2);
        sViewsWithIds.put(R.id.tv_accept_telephone, 3);
        sViewsWithIds.put(R.id.tv_certificate_number, 4);
        sViewsWithIds.put(R.id.tv_choose_city, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1L;

    public MineActivityCustomerNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven entries: the root plus the six id-mapped TextViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MineActivityCustomerNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run accept_telephone (3), certificate_number (4), choose_city (5),
        // main_risk (2), order_id (1), submit (6). Because all six are TextViews, swapping two
        // slots would put a view in the wrong field without any cast error.
        super(bindingComponent, root, 0  // 观察的变量个数
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
