/*
 * Exposes nine views of its layout as non-null final fields set once by the constructor: a
 * RadioGroup, an EditText, two TextViews, two ImageViews, a ListView, and the custom sideIndex and
 * stateView views.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_fragment_member_manage that the screen reaches. */
public abstract class MineFragmentMemberManageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RadioGroup rdgPeople;

    @NonNull
    public final android.widget.EditText edtSearch;

    @NonNull
    public final android.widget.TextView tvFilter;

    @NonNull
    public final android.widget.TextView tvBirthday;

    @NonNull
    public final android.widget.ImageView ivBirthdayCard;

    @NonNull
    public final android.widget.ImageView ivOtherCard;

    @NonNull
    public final android.widget.ListView lvContact;

    /**
     * Its class must match the cast of slot 8, or inflation fails with a ClassCastException.
     */
    @NonNull
    public final com.alberio.common.views.DLSideBar sideIndex;

    @NonNull
    public final com.github.nukc.stateview.StateView stateView;

    /**
     * Arguments follow slots 1 to 9 in the subclass. tvFilter and tvBirthday share a type, as do
     * ivBirthdayCard and ivOtherCard, so swapping either pair would still cast but wire the wrong
     * view.
     */
    protected MineFragmentMemberManageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioGroup rdgPeople, android.widget.EditText edtSearch, android.widget.TextView tvFilter, android.widget.TextView tvBirthday, android.widget.ImageView ivBirthdayCard, android.widget.ImageView ivOtherCard, android.widget.ListView lvContact, com.alberio.common.views.DLSideBar sideIndex, com.github.nukc.stateview.StateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rdgPeople = rdgPeople;
        this.edtSearch = edtSearch;
        this.tvFilter = tvFilter;
        this.tvBirthday = tvBirthday;
        this.ivBirthdayCard = ivBirthdayCard;
        this.ivOtherCard = ivOtherCard;
        this.lvContact = lvContact;
        this.sideIndex = sideIndex;
        this.stateView = stateView;
    }
}
