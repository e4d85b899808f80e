/*
 * Holds the RecyclerView and Button of its layout as public final fields, set once by the
 * constructor so screen code reads them directly.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_url_manager that the screen reaches. */
public abstract class MineActivityUrlManagerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final android.widget.Button btnSave;

    /**
     * Parameter order must match slots 1 and 2, which the subclass casts from its mapped array.
     */
    protected MineActivityUrlManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvList, android.widget.Button btnSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.btnSave = btnSave;
    }
}
