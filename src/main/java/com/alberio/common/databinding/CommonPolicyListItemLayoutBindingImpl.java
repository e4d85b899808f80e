/*
 * Binds the policy list item layout, which has no bound data. mapBindings fills a 27-slot array
 * with the root and 26 views found by id. The private constructor casts each slot and passes the
 * views to the base class in its parameter order, keeps the RelativeLayout root, tags it with this
 * binding and calls invalidateAll(). The dirty flags are the only mutable state and are read and
 * written only while holding this object's lock.
 */
package com.alberio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.R;
import com.alberio.common.views.ButtonBgUi;

public class CommonPolicyListItemLayoutBindingImpl extends CommonPolicyListItemLayoutBinding {

    @Nullable
    public static final SparseIntArray policyListViewIds;

    static {
        // Slots 1 to 26, one per view id; slot 0 holds the root, so it has no entry here.
        policyListViewIds = new SparseIntArray();
        policyListViewIds.put(R.id.ll_top, 1);
        policyListViewIds.put(R.id.tv_id_tag, 2);
        policyListViewIds.put(R.id.tv_policy_id, 3);
        policyListViewIds.put(R.id.tv_status, 4);
        policyListViewIds.put(R.id.tv_product_name, 5);
        policyListViewIds.put(R.id.tv_holder, 6);
        policyListViewIds.put(R.id.tv_accept_date, 7);
        policyListViewIds.put(R.id.rv_insured, 8);
        policyListViewIds.put(R.id.ll_effective_date, 9);
        policyListViewIds.put(R.id.tv_effective_date, 10);
        policyListViewIds.put(R.id.tv_fee, 11);
        policyListViewIds.put(R.id.tv_first_fee, 12);
        policyListViewIds.put(R.id.ll_renewal, 13);
        policyListViewIds.put(R.id.tv_payment_date, 14);
        policyListViewIds.put(R.id.tv_grace_date, 15);
        policyListViewIds.put(R.id.ll_expiration_date, 16);
        policyListViewIds.put(R.id.tv_expiration_date, 17);
        policyListViewIds.put(R.id.ll_failure_reason, 18);
        policyListViewIds.put(R.id.tv_failure_reason, 19);
        policyListViewIds.put(R.id.rl_customer, 20);
        policyListViewIds.put(R.id.tv_paper_receipt, 21);
        policyListViewIds.put(R.id.tv_electronic_receipt, 22);
        policyListViewIds.put(R.id.tv_inform_customer, 23);
        policyListViewIds.put(R.id.rl_cancel_order, 24);
        policyListViewIds.put(R.id.tv_cancel_order, 25);
        policyListViewIds.put(R.id.tv_pay, 26);
    }

    /**
     * Starts at -1 so every bit is set and the binding reads dirty until invalidateAll() narrows the flags to
     * bit 0.
     */
    public long policyListDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    public void executeBindings() {
        synchronized (this) {
            policyListDirtyFlags = 0L;
        }
    }

    // Marks the whole layout dirty.
    @Override
    public void invalidateAll() {
        // Sets bit 0 under the same lock that executeBindings() and hasPendingBindings() use, so
        // none of them races on the flag.
        synchronized (this) {
            policyListDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule a binding pass, which ends in executeBindings() setting
        // the flags back to 0.
        requestRebind();
    }

    // Reports whether any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After construction this reads 1 until a binding pass runs, so the binding reports
            // pending work.
            if (policyListDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public CommonPolicyListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root at 0 plus 26 mapped views, matching the highest index in the table,
        // 26 for R.id.tv_pay.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, policyListViewIds));
    }

    private CommonPolicyListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the base class's alphabetical parameters: bindings[9]
        // (ll_effective_date) comes first and bindings[4] (tv_status) last. bindings[22] and
        // bindings[21] are cast to ButtonBgUi, so a different view type under those ids throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0, (LinearLayout) bindings[9]
                , (LinearLayout) bindings[16], (LinearLayout) bindings[18], (LinearLayout) bindings[13], (LinearLayout) bindings[1]
                , (LinearLayout) bindings[24], (LinearLayout) bindings[20], (RecyclerView) bindings[8], (TextView) bindings[7]
                , (TextView) bindings[25], (TextView) bindings[10], (ButtonBgUi) bindings[22], (TextView) bindings[17]
                , (TextView) bindings[19], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[15]
                , (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[23], (ButtonBgUi) bindings[21]
                , (TextView) bindings[26], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[5]
                , (TextView) bindings[4]);

        // Slot 0 holds the root, cast to RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag only; the keyed dataBinding tag set below is stored apart from it.
        this.rootLayout.setTag(null);

        // Tags the root with this binding before invalidateAll() runs.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }
}
