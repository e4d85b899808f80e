/*
 * Abstract binding for the policy-detail layout, exposing the policy RecyclerView and two text
 * views as non-null fields.
 */
package com.alberio.component.customer.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CustomerActivityPolicyDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPolicy;

  @NonNull
  public final TextView tvLookUp;

  @NonNull
  public final TextView tvStatus;
  /**
   * Parameter names differ from the field names: policyRecycler becomes rvPolicy, lookUpText
   * becomes tvLookUp and statusText becomes tvStatus. The Impl supplies these three from slots 3,
   * 4 and 2.
   */
  public CustomerActivityPolicyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout llStatus, RecyclerView policyRecycler,
      TextView lookUpText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPolicy = policyRecycler;
    this.tvLookUp = lookUpText;
    this.tvStatus = statusText;
  }
}
