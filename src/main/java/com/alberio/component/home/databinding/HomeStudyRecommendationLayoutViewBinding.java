/*
 * Holds the study-recommendation layout's list, root ConstraintLayout and plate item as final,
 * non-null fields. They are assigned once in the constructor, after ViewDataBinding gets the
 * binding component, root view and local field count. The list comes first in the parameter order,
 * and subclasses must follow that order when passing mapped views.
 */
package com.alberio.component.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.views.CommonPlateItem;

public abstract class HomeStudyRecommendationLayoutViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvStudyRecommend;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CommonPlateItem studyRecommendPlateItem;

  public HomeStudyRecommendationLayoutViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvStudyRecommend, ConstraintLayout rootLayout,
      CommonPlateItem studyRecommendPlateItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStudyRecommend = rvStudyRecommend;
    this.rootLayout = rootLayout;
    this.studyRecommendPlateItem = studyRecommendPlateItem;
  }

}
