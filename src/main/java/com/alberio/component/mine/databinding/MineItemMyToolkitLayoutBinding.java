package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineItemMyToolkitLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Takes every mapped view but stores only rootLayout. The four TextView arguments are not kept
     * in any field.
     */
    public MineItemMyToolkitLayoutBinding(Object bindingComponent, View root, int index, LinearLayout rootLayout, TextView tvJobNumber, TextView tvOrganization, TextView tvPoster, TextView tvQuickCheck) {
        super(bindingComponent, root, index);
        this.rootLayout = rootLayout;
    }

}
