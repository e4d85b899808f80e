/*
 * Holds final references to three views of the quick check screen (an EditText, a RecyclerView and
 * a DslTabLayout), which the Impl fills once through the protected constructor.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineActivityQuickCheckBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtSearch;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvInsured;

    /**
     * A DslTabLayout from the angcyo tablayout library, typed as such so callers get its own API
     * without a cast.
     */
    @NonNull
    public final com.angcyo.tablayout.DslTabLayout tabLayout;

    protected MineActivityQuickCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText edtSearch, androidx.recyclerview.widget.RecyclerView rvInsured, com.angcyo.tablayout.DslTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.rvInsured = rvInsured;
        this.tabLayout = tabLayout;
    }
}
