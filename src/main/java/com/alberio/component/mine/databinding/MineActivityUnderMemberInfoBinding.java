/*
 * Holds the single RadioGroup of the under member info layout, which the protected constructor
 * stores after ViewDataBinding records the component, root and field count.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_under_member_info that the screen reaches. */
public abstract class MineActivityUnderMemberInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RadioGroup rdgTeam;

    protected MineActivityUnderMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioGroup rdgTeam) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rdgTeam = rdgTeam;
    }
}
