package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineFragmentProductCollectionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtSearch;

    protected MineFragmentProductCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText edtSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
    }
}
