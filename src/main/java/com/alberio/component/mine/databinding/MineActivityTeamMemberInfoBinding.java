/*
 * Holds typed references to eleven views of the team member info layout: two image views, six text
 * views, a RelativeLayout row, a plain divider View and a RecyclerView. A concrete subclass finds
 * these views and calls the protected constructor. That constructor passes the component, root and
 * observable-field count to ViewDataBinding and then assigns each view to the field of the same
 * name.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_team_member_info that the screen reaches. */
public abstract class MineActivityTeamMemberInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivHeadPic;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.ImageView ivSignIn;

    @NonNull
    public final android.widget.TextView tvTelephone;

    @NonNull
    public final android.widget.TextView tvTeamName;

    @NonNull
    public final android.widget.RelativeLayout rlLookTeamMember;

    @NonNull
    public final android.widget.TextView tvTotalMembers;

    @NonNull
    public final android.widget.TextView tvCheck;

    /**
     * Typed only as View, so any view class in the layout fits this field.
     */
    @NonNull
    public final android.view.View dividerLine;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvInfo;

    @NonNull
    public final android.widget.TextView tvCustomerNoInfo;

    /**
     * The eleven views are positional; with six TextView parameters, a swapped pair would compile
     * but put the wrong text view in a field, so callers must keep this order.
     */
    protected MineActivityTeamMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivHeadPic, android.widget.TextView tvName, android.widget.ImageView ivSignIn, android.widget.TextView tvTelephone, android.widget.TextView tvTeamName, android.widget.RelativeLayout rlLookTeamMember, android.widget.TextView tvTotalMembers, android.widget.TextView tvCheck, android.view.View dividerLine, androidx.recyclerview.widget.RecyclerView rvInfo, android.widget.TextView tvCustomerNoInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadPic = ivHeadPic;
        this.tvName = tvName;
        this.ivSignIn = ivSignIn;
        this.tvTelephone = tvTelephone;
        this.tvTeamName = tvTeamName;
        this.rlLookTeamMember = rlLookTeamMember;
        this.tvTotalMembers = tvTotalMembers;
        this.tvCheck = tvCheck;
        this.dividerLine = dividerLine;
        this.rvInfo = rvInfo;
        this.tvCustomerNoInfo = tvCustomerNoInfo;
    }
}
