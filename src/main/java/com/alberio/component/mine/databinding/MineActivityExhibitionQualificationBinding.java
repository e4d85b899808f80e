package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * electronicLicenseLayout is located by the id rl_electronic_license, so the field name and the id
 * name differ.
 */
public abstract class MineActivityExhibitionQualificationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout electronicLicenseLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters are in alphabetical order, so the Impl passes slots 3, 4, 2, 1.
   */
  public MineActivityExhibitionQualificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout electronicLicenseLayout, TextView tvAgreement,
      TextView tvId, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.electronicLicenseLayout = electronicLicenseLayout;
    this.tvAgreement = tvAgreement;
    this.tvId = tvId;
    this.tvName = tvName;
  }
}
