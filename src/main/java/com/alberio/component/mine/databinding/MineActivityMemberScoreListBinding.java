/*
 * Abstract binding whose one exposed view is a SwitchDateView. The protected constructor hands the
 * usual arguments to ViewDataBinding and then stores the view the subclass located.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_member_score_list that the screen reaches. */
public abstract class MineActivityMemberScoreListBinding extends ViewDataBinding {
    @NonNull
    public final com.alberio.common.views.date.SwitchDateView switchDateView;

    protected MineActivityMemberScoreListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alberio.common.views.date.SwitchDateView switchDateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchDateView = switchDateView;
    }
}
