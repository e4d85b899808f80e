/*
 * Maps this module's nine layout resource ids to their generated binding classes for Android data
 * binding. A resource id is first turned into a local constant from 1 to 9 through layoutIds. The
 * view's root tag must then equal the expected "layout/<name>_0" string before the binding is
 * built. InnerLayoutIdLookup gives the reverse path, from a tag string back to a resource id.
 * collectDependencies lists the mappers of the library and four sibling modules so they are
 * consulted for layouts not listed here. All tables are static and filled in static initializers
 * when the class loads.
 */
package com.alberio.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.common.databinding.ActivityCommonFilePreviewBindingImpl;
import com.alberio.common.databinding.ActivityCommonTextBindingImpl;
import com.alberio.common.databinding.CommonDateSwitchViewLayoutBindingImpl;
import com.alberio.common.databinding.CommonDropAttachPopupLayoutBindingImpl;
import com.alberio.common.databinding.CommonDropSelectionLayoutBindingImpl;
import com.alberio.common.databinding.CommonGroupHeadLayoutBindingImpl;
import com.alberio.common.databinding.CommonPolicyListItemLayoutBindingImpl;
import com.alberio.common.databinding.CommonProductFilterPopupLayoutBindingImpl;
import com.alberio.common.databinding.CommonShareDialogLayoutBindingImpl;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * kept to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYCOMMONFILEPREVIEW = 1;
  private static final int LAYOUT_ACTIVITYCOMMONTEXT = 2;
  private static final int LAYOUT_COMMONDATESWITCHVIEWLAYOUT = 3;
  private static final int LAYOUT_COMMONDROPATTACHPOPUPLAYOUT = 4;
  private static final int LAYOUT_COMMONDROPSELECTIONLAYOUT = 5;
  private static final int LAYOUT_COMMONGROUPHEADLAYOUT = 6;
  private static final int LAYOUT_COMMONPOLICYLISTITEMLAYOUT = 7;
  private static final int LAYOUT_COMMONPRODUCTFILTERPOPUPLAYOUT = 8;
  private static final int LAYOUT_COMMONSHAREDIALOGLAYOUT = 9;

  /**
   * Keys are R.layout resource ids and values are the local constants above; capacity 9 matches
   * the nine entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(com.alberio.common.R.layout.activity_common_file_preview, LAYOUT_ACTIVITYCOMMONFILEPREVIEW);
    layoutIds.put(com.alberio.common.R.layout.activity_common_text, LAYOUT_ACTIVITYCOMMONTEXT);
    layoutIds.put(com.alberio.common.R.layout.common_date_switch_view_layout, LAYOUT_COMMONDATESWITCHVIEWLAYOUT);
    layoutIds.put(com.alberio.common.R.layout.common_drop_attach_popup_layout, LAYOUT_COMMONDROPATTACHPOPUPLAYOUT);
    layoutIds.put(com.alberio.common.R.layout.common_drop_selection_layout, LAYOUT_COMMONDROPSELECTIONLAYOUT);
    layoutIds.put(com.alberio.common.R.layout.common_group_head_layout, LAYOUT_COMMONGROUPHEADLAYOUT);
    layoutIds.put(com.alberio.common.R.layout.common_policy_list_item_layout, LAYOUT_COMMONPOLICYLISTITEMLAYOUT);
    layoutIds.put(com.alberio.common.R.layout.common_product_filter_popup_layout, LAYOUT_COMMONPRODUCTFILTERPOPUPLAYOUT);
    layoutIds.put(com.alberio.common.R.layout.common_share_dialog_layout, LAYOUT_COMMONSHAREDIALOGLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added: the library's base adapters mapper and the base,
    // guide, manager and share module mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alberio.base.DataBinderMapperImpl());
    result.add(new com.alberio.guide.DataBinderMapperImpl());
    result.add(new com.alberio.manager.DataBinderMapperImpl());
    result.add(new com.alberio.share.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id not in layoutIds gives 0, skips the whole block and returns null, which signals that
    // this mapper does not handle the layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails fast with an exception rather than returning null, so a mapped layout
        // is never silently left unbound.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMONFILEPREVIEW: {
          // Example: R.layout.activity_common_file_preview maps to constant 1. Only a root tag
          // exactly equal to "layout/activity_common_file_preview_0" builds the binding, and any
          // other non-null tag throws IllegalArgumentException.
          if ("layout/activity_common_file_preview_0".equals(tag)) {
            return new ActivityCommonFilePreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for activity_common_file_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCOMMONTEXT: {
          if ("layout/activity_common_text_0".equals(tag)) {
            return new ActivityCommonTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for activity_common_text is invalid. Received: ", tag));
        }
        case  LAYOUT_COMMONDATESWITCHVIEWLAYOUT: {
          if ("layout/common_date_switch_view_layout_0".equals(tag)) {
            return new CommonDateSwitchViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for common_date_switch_view_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_COMMONDROPATTACHPOPUPLAYOUT: {
          if ("layout/common_drop_attach_popup_layout_0".equals(tag)) {
            return new CommonDropAttachPopupLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for common_drop_attach_popup_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_COMMONDROPSELECTIONLAYOUT: {
          if ("layout/common_drop_selection_layout_0".equals(tag)) {
            return new CommonDropSelectionLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for common_drop_selection_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_COMMONGROUPHEADLAYOUT: {
          if ("layout/common_group_head_layout_0".equals(tag)) {
            return new CommonGroupHeadLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for common_group_head_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_COMMONPOLICYLISTITEMLAYOUT: {
          if ("layout/common_policy_list_item_layout_0".equals(tag)) {
            return new CommonPolicyListItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for common_policy_list_item_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_COMMONPRODUCTFILTERPOPUPLAYOUT: {
          if ("layout/common_product_filter_popup_layout_0".equals(tag)) {
            return new CommonProductFilterPopupLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for common_product_filter_popup_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_COMMONSHAREDIALOGLAYOUT: {
          if ("layout/common_share_dialog_layout_0".equals(tag)) {
            return new CommonShareDialogLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for common_share_dialog_layout is invalid. Received: ", tag));
        }
      }
    }
    // With the entries put in the static block, each mapped constant has a case that either
    // returns or throws, so this is reached only for ids this mapper does not know.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The array form checks for null or empty before reading views[0], so neither case throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No layout here has a case in this form, so after the
      // tag check the result is always null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from a root tag to its R.layout id. For example,
    // "layout/common_group_head_layout_0" gives R.layout.common_group_head_layout, while a null or
    // unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id that is not registered.
    return InnerBrLookup.brNames.get(localId);
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keyed by the same tag strings that getDataBinder compares against, so both tables must be
     * changed together when a layout is added or renamed.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(9);

    static {
      layoutIds.put("layout/activity_common_file_preview_0", com.alberio.common.R.layout.activity_common_file_preview);
      layoutIds.put("layout/activity_common_text_0", com.alberio.common.R.layout.activity_common_text);
      layoutIds.put("layout/common_date_switch_view_layout_0", com.alberio.common.R.layout.common_date_switch_view_layout);
      layoutIds.put("layout/common_drop_attach_popup_layout_0", com.alberio.common.R.layout.common_drop_attach_popup_layout);
      layoutIds.put("layout/common_drop_selection_layout_0", com.alberio.common.R.layout.common_drop_selection_layout);
      layoutIds.put("layout/common_group_head_layout_0", com.alberio.common.R.layout.common_group_head_layout);
      layoutIds.put("layout/common_policy_list_item_layout_0", com.alberio.common.R.layout.common_policy_list_item_layout);
      layoutIds.put("layout/common_product_filter_popup_layout_0", com.alberio.common.R.layout.common_product_filter_popup_layout);
      layoutIds.put("layout/common_share_dialog_layout_0", com.alberio.common.R.layout.common_share_dialog_layout);
    }
  }

  public static class InnerBrLookup {
    /**
     * Only id 0 is registered, under the name "_all".
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }
}
