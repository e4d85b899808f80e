package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MinePolicyFilterLayoutBinding extends ViewDataBinding {

    @NonNull
    public final EditText edtOrderId;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvStartDate;

    /**
     * Keeps only the three views passed in. The root layout has no field here; the implementing
     * class holds it as mboundView0.
     */
    public MinePolicyFilterLayoutBinding(Object bindingComponent, View root, int index, EditText edtOrderId, TextView tvEndDate, TextView tvStartDate) {
        super(bindingComponent, root, index);
        this.edtOrderId = edtOrderId;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
    }

}
