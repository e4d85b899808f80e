/*
 * Holds two typed views, a SwitchDateView and a TextView, set once through the protected
 * constructor, which passes the binding component, root and observed-field count to the base
 * class.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_team_plan that the screen reaches. */
public abstract class MineActivityTeamPlanBinding extends ViewDataBinding {
    @NonNull
    public final com.alberio.common.views.date.SwitchDateView switchDateView;

    @NonNull
    public final android.widget.TextView tvRank;

    /**
     * switchDateView comes before tvRank, matching alphabetical field order; a subclass must pass
     * them in that order.
     */
    protected MineActivityTeamPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alberio.common.views.date.SwitchDateView switchDateView, android.widget.TextView tvRank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchDateView = switchDateView;
        this.tvRank = tvRank;
    }
}
