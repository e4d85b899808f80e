/*
 * Abstract binding that exposes one SwitchDateView from its layout. The constructor runs the
 * ViewDataBinding setup and keeps the view, which the subclass finds and passes in.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_member_plan that the screen reaches. */
public abstract class MineActivityMemberPlanBinding extends ViewDataBinding {
    @NonNull
    public final com.alberio.common.views.date.SwitchDateView switchDateView;

    protected MineActivityMemberPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alberio.common.views.date.SwitchDateView switchDateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchDateView = switchDateView;
    }
}
