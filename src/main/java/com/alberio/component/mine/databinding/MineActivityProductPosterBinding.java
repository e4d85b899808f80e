package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_product_poster that the screen reaches. */
public abstract class MineActivityProductPosterBinding extends ViewDataBinding {
    protected MineActivityProductPosterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
