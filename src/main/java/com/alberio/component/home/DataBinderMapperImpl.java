/*
 * Resolves data-binding classes for the home module's layouts. getDataBinder turns a layout
 * resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching binding. getLayoutId runs
 * the reverse path, from tag string to resource id, through InnerLayoutIdLookup.
 * collectDependencies lists the mappers of the modules this one relies on, and convertBrIdToString
 * answers from a one-entry table. All tables are static and filled once when the class loads.
 */
package com.alberio.component.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.home.databinding.HomeActivityExhibitionFolderBindingImpl;
import com.alberio.component.home.databinding.HomeActivityFastInsureBindingImpl;
import com.alberio.component.home.databinding.HomeActivityGreetingCardDetailBindingImpl;
import com.alberio.component.home.databinding.HomeActivityMessageCenterBindingImpl;
import com.alberio.component.home.databinding.HomeActivityProductPkBindingImpl;
import com.alberio.component.home.databinding.HomeActivityRepidIncreaseBindingImpl;
import com.alberio.component.home.databinding.HomeActivitySearchBindingImpl;
import com.alberio.component.home.databinding.HomeFragmentHomeBindingImpl;
import com.alberio.component.home.databinding.HomeHotProductLayoutViewBindingImpl;
import com.alberio.component.home.databinding.HomeNewProductsLayoutViewBindingImpl;
import com.alberio.component.home.databinding.HomeNotificationLayoutViewBindingImpl;
import com.alberio.component.home.databinding.HomeSearchGroupListItemLayoutBindingImpl;
import com.alberio.component.home.databinding.HomeStudyRecommendationLayoutViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constructor does nothing; all lookup state lives in static tables.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Returns a new list on each call holding six mappers, starting with the base-adapter mapper
   * from the data-binding library; the capacity 8 is only an initial size, not a limit.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alberio.base.DataBinderMapperImpl());
    result.add(new com.alberio.common.DataBinderMapperImpl());
    result.add(new com.alberio.guide.DataBinderMapperImpl());
    result.add(new com.alberio.manager.DataBinderMapperImpl());
    result.add(new com.alberio.share.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not one of ours". They run 1 to 13 in the order of the put calls and switch cases below.
   */
  private static final int LAYOUT_HOMEACTIVITYEXHIBITIONFOLDER = 1;

  private static final int LAYOUT_HOMEACTIVITYFASTINSURE = 2;

  private static final int LAYOUT_HOMEACTIVITYGREETINGCARDDETAIL = 3;

  private static final int LAYOUT_HOMEACTIVITYMESSAGECENTER = 4;

  private static final int LAYOUT_HOMEACTIVITYPRODUCTPK = 5;

  private static final int LAYOUT_HOMEACTIVITYREPIDINCREASE = 6;

  private static final int LAYOUT_HOMEACTIVITYSEARCH = 7;

  private static final int LAYOUT_HOMEFRAGMENTHOME = 8;

  private static final int LAYOUT_HOMEHOTPRODUCTLAYOUTVIEW = 9;

  private static final int LAYOUT_HOMENEWPRODUCTSLAYOUTVIEW = 10;

  private static final int LAYOUT_HOMENOTIFICATIONLAYOUTVIEW = 11;

  private static final int LAYOUT_HOMESEARCHGROUPLISTITEMLAYOUT = 12;

  private static final int LAYOUT_HOMESTUDYRECOMMENDATIONLAYOUTVIEW = 13;

  /**
   * Maps each of the 13 layout resource ids to its local number; the initial capacity matches the
   * entry count.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // The keys are resource ids from com.alberio.component.home.R. A lookup hits only when the
    // layoutId passed in equals one of these values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.home.R.layout.home_activity_exhibition_folder, LAYOUT_HOMEACTIVITYEXHIBITIONFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.home.R.layout.home_activity_fast_insure, LAYOUT_HOMEACTIVITYFASTINSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.home.R.layout.home_activity_greeting_card_detail, LAYOUT_HOMEACTIVITYGREETINGCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.home.R.layout.home_activity_message_center, LAYOUT_HOMEACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.home.R.layout.home_activity_product_pk, LAYOUT_HOMEACTIVITYPRODUCTPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.home.R.layout.home_activity_repid_increase, LAYOUT_HOMEACTIVITYREPIDINCREASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.home.R.layout.home_activity_search, LAYOUT_HOMEACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.home.R.layout.home_fragment_home, LAYOUT_HOMEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.home.R.layout.home_hot_product_layout_view, LAYOUT_HOMEHOTPRODUCTLAYOUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.home.R.layout.home_new_products_layout_view, LAYOUT_HOMENEWPRODUCTSLAYOUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.home.R.layout.home_notification_layout_view, LAYOUT_HOMENOTIFICATIONLAYOUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.home.R.layout.home_search_group_list_item_layout, LAYOUT_HOMESEARCHGROUPLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.home.R.layout.home_study_recommendation_layout_view, LAYOUT_HOMESTUDYRECOMMENDATIONLAYOUTVIEW);
  }

  /**
   * Example: passing R.layout.home_fragment_home gives local number 8, so the view's tag must
   * equal "layout/home_fragment_home_0" and a HomeFragmentHomeBindingImpl is returned. A layout id
   * not in the table yields 0, and the method returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a known layout reaches the tag checks; unknown ids skip straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag is treated as an error rather than a miss, so it
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name with the "_0" suffix; any other
      // tag, whether from another variant or another layout, hits the IllegalArgumentException
      // that reports the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEACTIVITYEXHIBITIONFOLDER: {
          if ("layout/home_activity_exhibition_folder_0".equals(tag)) {
            return new HomeActivityExhibitionFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_exhibition_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYFASTINSURE: {
          if ("layout/home_activity_fast_insure_0".equals(tag)) {
            return new HomeActivityFastInsureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_fast_insure is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYGREETINGCARDDETAIL: {
          if ("layout/home_activity_greeting_card_detail_0".equals(tag)) {
            return new HomeActivityGreetingCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_greeting_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYMESSAGECENTER: {
          if ("layout/home_activity_message_center_0".equals(tag)) {
            return new HomeActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYPRODUCTPK: {
          if ("layout/home_activity_product_pk_0".equals(tag)) {
            return new HomeActivityProductPkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_product_pk is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYREPIDINCREASE: {
          if ("layout/home_activity_repid_increase_0".equals(tag)) {
            return new HomeActivityRepidIncreaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_repid_increase is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYSEARCH: {
          if ("layout/home_activity_search_0".equals(tag)) {
            return new HomeActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTHOME: {
          if ("layout/home_fragment_home_0".equals(tag)) {
            return new HomeFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEHOTPRODUCTLAYOUTVIEW: {
          if ("layout/home_hot_product_layout_view_0".equals(tag)) {
            return new HomeHotProductLayoutViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_hot_product_layout_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENEWPRODUCTSLAYOUTVIEW: {
          if ("layout/home_new_products_layout_view_0".equals(tag)) {
            return new HomeNewProductsLayoutViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_new_products_layout_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENOTIFICATIONLAYOUTVIEW: {
          if ("layout/home_notification_layout_view_0".equals(tag)) {
            return new HomeNotificationLayoutViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_notification_layout_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESEARCHGROUPLISTITEMLAYOUT: {
          if ("layout/home_search_group_list_item_layout_0".equals(tag)) {
            return new HomeSearchGroupListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_group_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESTUDYRECOMMENDATIONLAYOUTVIEW: {
          if ("layout/home_study_recommendation_layout_view_0".equals(tag)) {
            return new HomeStudyRecommendationLayoutViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_study_recommendation_layout_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // above either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: returns null for a null or empty array and checks only views[0] for a tag.
   * None of the home layouts has a case here, so after the tag check the result is null in every
   * path, while a known layout with an untagged first view still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the forward lookup: for "layout/home_activity_search_0" it returns
   * R.layout.home_activity_search. A null tag or one not in InnerLayoutIdLookup gives 0, the same
   * value the forward table uses for a miss.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer values, so the null check must come before unboxing, or an unknown tag
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 maps to "_all"; any other id is absent from the SparseArray and comes back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keys are the same tag strings compared in getDataBinder, and values are the same resource ids
   * used in INTERNAL_LAYOUT_ID_LOOKUP. Adding a layout means updating this map, that table, a
   * LAYOUT_ constant and a switch case together, or lookups in one direction will miss.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/home_activity_exhibition_folder_0", com.alberio.component.home.R.layout.home_activity_exhibition_folder);
      sKeys.put("layout/home_activity_fast_insure_0", com.alberio.component.home.R.layout.home_activity_fast_insure);
      sKeys.put("layout/home_activity_greeting_card_detail_0", com.alberio.component.home.R.layout.home_activity_greeting_card_detail);
      sKeys.put("layout/home_activity_message_center_0", com.alberio.component.home.R.layout.home_activity_message_center);
      sKeys.put("layout/home_activity_product_pk_0", com.alberio.component.home.R.layout.home_activity_product_pk);
      sKeys.put("layout/home_activity_repid_increase_0", com.alberio.component.home.R.layout.home_activity_repid_increase);
      sKeys.put("layout/home_activity_search_0", com.alberio.component.home.R.layout.home_activity_search);
      sKeys.put("layout/home_fragment_home_0", com.alberio.component.home.R.layout.home_fragment_home);
      sKeys.put("layout/home_hot_product_layout_view_0", com.alberio.component.home.R.layout.home_hot_product_layout_view);
      sKeys.put("layout/home_new_products_layout_view_0", com.alberio.component.home.R.layout.home_new_products_layout_view);
      sKeys.put("layout/home_notification_layout_view_0", com.alberio.component.home.R.layout.home_notification_layout_view);
      sKeys.put("layout/home_search_group_list_item_layout_0", com.alberio.component.home.R.layout.home_search_group_list_item_layout);
      sKeys.put("layout/home_study_recommendation_layout_view_0", com.alberio.component.home.R.layout.home_study_recommendation_layout_view);
    }
  }

  /**
   * Only id 0 is registered, so this table knows no variable names beyond "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
