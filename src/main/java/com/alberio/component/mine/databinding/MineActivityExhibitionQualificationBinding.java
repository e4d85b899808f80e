/*
 * Holds final references to an electronic-license row and three text views. They are assigned once
 * in the constructor, after ViewDataBinding receives the binding component, root view and local
 * field count.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineActivityExhibitionQualificationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlElectronicLicense;

    @NonNull
    public final android.widget.TextView tvAgreement;

    @NonNull
    public final android.widget.TextView tvId;

    @NonNull
    public final android.widget.TextView tvName;

    /**
     * The views arrive alphabetically by field name; the Impl fills them from mapped slots 3, 4, 2
     * and 1.
     */
    protected MineActivityExhibitionQualificationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlElectronicLicense, android.widget.TextView tvAgreement, android.widget.TextView tvId, android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlElectronicLicense = rlElectronicLicense;
        this.tvAgreement = tvAgreement;
        this.tvId = tvId;
        this.tvName = tvName;
    }
}
