package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;

/**
 * View holder for the quick-check layout. Parameter order must match the impl's cast list, which
 * fills all three fields from the layout.
 */
public abstract class MineActivityQuickCheckBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView insuredList;

  @NonNull
  public final DslTabLayout tabLayout;

  public MineActivityQuickCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, RecyclerView insuredList, DslTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.insuredList = insuredList;
    this.tabLayout = tabLayout;
  }
}
