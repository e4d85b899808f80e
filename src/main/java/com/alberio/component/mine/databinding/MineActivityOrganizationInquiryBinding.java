/*
 * Abstract binding exposing one EditText from its layout. The constructor performs the
 * ViewDataBinding setup and then keeps the text field the subclass found in the inflated tree.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_organization_inquiry that the screen reaches. */
public abstract class MineActivityOrganizationInquiryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtSearch;

    protected MineActivityOrganizationInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText edtSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
    }
}
