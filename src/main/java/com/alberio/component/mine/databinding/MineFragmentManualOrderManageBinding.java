/*
 * Wraps a layout that has no id'd views, so it exposes no fields and the root view is its only
 * handle.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_fragment_manual_order_manage that the screen reaches. */
public abstract class MineFragmentManualOrderManageBinding extends ViewDataBinding {
    protected MineFragmentManualOrderManageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
