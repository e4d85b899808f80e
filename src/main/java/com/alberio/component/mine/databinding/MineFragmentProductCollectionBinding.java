package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the product collection page; it exposes only the search field.
 */
public abstract class MineFragmentProductCollectionBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchEdit;

    public MineFragmentProductCollectionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText searchEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
    }
}
