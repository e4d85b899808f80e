/*
 * Resolves layout resource ids and view tags to the generated binding classes for this module's
 * seventeen layouts. getDataBinder first turns a resource id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against one exact
 * "layout/<name>_0" string before constructing the matching Impl. getLayoutId goes the other way,
 * from tag string to resource id, through InnerLayoutIdLookup. The lookup tables and the switch
 * must list the same layouts, and collectDependencies returns mappers from the base adapters
 * library and five other packages.
 */
package com.alberio.component.customer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.customer.databinding.CustomerActivityAddCustomerInfoBindingImpl;
import com.alberio.component.customer.databinding.CustomerActivityChooseProductBindingImpl;
import com.alberio.component.customer.databinding.CustomerActivityEditCustomerInfoBindingImpl;
import com.alberio.component.customer.databinding.CustomerActivityPolicyDetailBindingImpl;
import com.alberio.component.customer.databinding.CustomerActivityRecommendReasonBindingImpl;
import com.alberio.component.customer.databinding.CustomerActivityVisitResultBindingImpl;
import com.alberio.component.customer.databinding.CustomerEditInfoCommonLayoutBindingImpl;
import com.alberio.component.customer.databinding.CustomerFragmentCustomerBaseInfoBindingImpl;
import com.alberio.component.customer.databinding.CustomerFragmentCustomerCenterBindingImpl;
import com.alberio.component.customer.databinding.CustomerFragmentCustomerListBindingImpl;
import com.alberio.component.customer.databinding.CustomerFragmentInsurerListBindingImpl;
import com.alberio.component.customer.databinding.CustomerFragmentMakePlanBindingImpl;
import com.alberio.component.customer.databinding.CustomerFragmentPolicyListBindingImpl;
import com.alberio.component.customer.databinding.CustomerFragmentProductConfigBindingImpl;
import com.alberio.component.customer.databinding.CustomerFragmentProductEquipmentBindingImpl;
import com.alberio.component.customer.databinding.CustomerFragmentProductListBindingImpl;
import com.alberio.component.customer.databinding.CustomerFragmentReturnVisitPlanBindingImpl;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left to
   * mean a layout this mapper does not know; each of the seventeen codes must stay distinct and
   * positive.
   */
  private static final int LAYOUT_CUSTOMERACTIVITYADDCUSTOMERINFO = 1;

  private static final int LAYOUT_CUSTOMERACTIVITYCHOOSEPRODUCT = 2;

  private static final int LAYOUT_CUSTOMERACTIVITYEDITCUSTOMERINFO = 3;

  private static final int LAYOUT_CUSTOMERACTIVITYPOLICYDETAIL = 4;

  private static final int LAYOUT_CUSTOMERACTIVITYRECOMMENDREASON = 5;

  private static final int LAYOUT_CUSTOMERACTIVITYVISITRESULT = 6;

  private static final int LAYOUT_CUSTOMEREDITINFOCOMMONLAYOUT = 7;

  private static final int LAYOUT_CUSTOMERFRAGMENTCUSTOMERBASEINFO = 8;

  private static final int LAYOUT_CUSTOMERFRAGMENTCUSTOMERCENTER = 9;

  private static final int LAYOUT_CUSTOMERFRAGMENTCUSTOMERLIST = 10;

  private static final int LAYOUT_CUSTOMERFRAGMENTINSURERLIST = 11;

  private static final int LAYOUT_CUSTOMERFRAGMENTMAKEPLAN = 12;

  private static final int LAYOUT_CUSTOMERFRAGMENTPOLICYLIST = 13;

  private static final int LAYOUT_CUSTOMERFRAGMENTPRODUCTCONFIG = 14;

  private static final int LAYOUT_CUSTOMERFRAGMENTPRODUCTEQUIPMENT = 15;

  private static final int LAYOUT_CUSTOMERFRAGMENTPRODUCTLIST = 16;

  private static final int LAYOUT_CUSTOMERFRAGMENTRETURNVISITPLAN = 17;

  /**
   * Maps R.layout ids to the local codes above; the initial capacity of 17 equals the number of
   * entries put in the static block, so the array does not need to grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // A layout left out of this table is treated by getDataBinder as unknown and yields null, even
    // if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_activity_add_customer_info, LAYOUT_CUSTOMERACTIVITYADDCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_activity_choose_product, LAYOUT_CUSTOMERACTIVITYCHOOSEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_activity_edit_customer_info, LAYOUT_CUSTOMERACTIVITYEDITCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_activity_policy_detail, LAYOUT_CUSTOMERACTIVITYPOLICYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_activity_recommend_reason, LAYOUT_CUSTOMERACTIVITYRECOMMENDREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_activity_visit_result, LAYOUT_CUSTOMERACTIVITYVISITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_edit_info_common_layout, LAYOUT_CUSTOMEREDITINFOCOMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_fragment_customer_base_info, LAYOUT_CUSTOMERFRAGMENTCUSTOMERBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_fragment_customer_center, LAYOUT_CUSTOMERFRAGMENTCUSTOMERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_fragment_customer_list, LAYOUT_CUSTOMERFRAGMENTCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_fragment_insurer_list, LAYOUT_CUSTOMERFRAGMENTINSURERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_fragment_make_plan, LAYOUT_CUSTOMERFRAGMENTMAKEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_fragment_policy_list, LAYOUT_CUSTOMERFRAGMENTPOLICYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_fragment_product_config, LAYOUT_CUSTOMERFRAGMENTPRODUCTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_fragment_product_equipment, LAYOUT_CUSTOMERFRAGMENTPRODUCTEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_fragment_product_list, LAYOUT_CUSTOMERFRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_fragment_return_visit_plan, LAYOUT_CUSTOMERFRAGMENTRETURNVISITPLAN);
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.customer_activity_policy_detail
   * looks up code 4, the root's tag must equal "layout/customer_activity_policy_detail_0", and a
   * CustomerActivityPolicyDetailBindingImpl is returned. An id missing from the table returns
   * null, while a known id with a missing or different tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key comes back as 0, which the next test treats as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must carry a tag on its root; with none there is nothing to compare, so
      // this throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with its single accepted string, build the
      // Impl on a match, otherwise throw IllegalArgumentException naming the received tag. Each
      // case returns or throws, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMERACTIVITYADDCUSTOMERINFO: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // reaches the throw.
          if ("layout/customer_activity_add_customer_info_0".equals(tag)) {
            return new CustomerActivityAddCustomerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_activity_add_customer_info is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMERACTIVITYCHOOSEPRODUCT: {
          if ("layout/customer_activity_choose_product_0".equals(tag)) {
            return new CustomerActivityChooseProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_activity_choose_product is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMERACTIVITYEDITCUSTOMERINFO: {
          if ("layout/customer_activity_edit_customer_info_0".equals(tag)) {
            return new CustomerActivityEditCustomerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_activity_edit_customer_info is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMERACTIVITYPOLICYDETAIL: {
          if ("layout/customer_activity_policy_detail_0".equals(tag)) {
            return new CustomerActivityPolicyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_activity_policy_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMERACTIVITYRECOMMENDREASON: {
          if ("layout/customer_activity_recommend_reason_0".equals(tag)) {
            return new CustomerActivityRecommendReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_activity_recommend_reason is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMERACTIVITYVISITRESULT: {
          if ("layout/customer_activity_visit_result_0".equals(tag)) {
            return new CustomerActivityVisitResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_activity_visit_result is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMEREDITINFOCOMMONLAYOUT: {
          if ("layout/customer_edit_info_common_layout_0".equals(tag)) {
            return new CustomerEditInfoCommonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_edit_info_common_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMERFRAGMENTCUSTOMERBASEINFO: {
          if ("layout/customer_fragment_customer_base_info_0".equals(tag)) {
            return new CustomerFragmentCustomerBaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_fragment_customer_base_info is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMERFRAGMENTCUSTOMERCENTER: {
          if ("layout/customer_fragment_customer_center_0".equals(tag)) {
            return new CustomerFragmentCustomerCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_fragment_customer_center is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMERFRAGMENTCUSTOMERLIST: {
          if ("layout/customer_fragment_customer_list_0".equals(tag)) {
            return new CustomerFragmentCustomerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_fragment_customer_list is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMERFRAGMENTINSURERLIST: {
          if ("layout/customer_fragment_insurer_list_0".equals(tag)) {
            return new CustomerFragmentInsurerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_fragment_insurer_list is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMERFRAGMENTMAKEPLAN: {
          if ("layout/customer_fragment_make_plan_0".equals(tag)) {
            return new CustomerFragmentMakePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_fragment_make_plan is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMERFRAGMENTPOLICYLIST: {
          if ("layout/customer_fragment_policy_list_0".equals(tag)) {
            return new CustomerFragmentPolicyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_fragment_policy_list is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMERFRAGMENTPRODUCTCONFIG: {
          if ("layout/customer_fragment_product_config_0".equals(tag)) {
            return new CustomerFragmentProductConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_fragment_product_config is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMERFRAGMENTPRODUCTEQUIPMENT: {
          if ("layout/customer_fragment_product_equipment_0".equals(tag)) {
            return new CustomerFragmentProductEquipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_fragment_product_equipment is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMERFRAGMENTPRODUCTLIST: {
          if ("layout/customer_fragment_product_list_0".equals(tag)) {
            return new CustomerFragmentProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_fragment_product_list is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMERFRAGMENTRETURNVISITPLAN: {
          if ("layout/customer_fragment_return_visit_plan_0".equals(tag)) {
            return new CustomerFragmentReturnVisitPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for customer_fragment_return_visit_plan is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the layout id was absent from the lookup table.
    return null;
  }

  /**
   * Multi-view variant. For a known layout it only requires a tag on the first view; no case
   * builds a binding here, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested before views[0] is read, which would otherwise fail on a null or empty array.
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
   * Reverse lookup from a root tag string to its layout resource id, e.g.
   * "layout/customer_fragment_make_plan_0" gives R.layout.customer_fragment_make_plan. Null tags
   * and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked before unboxing, since unboxing a null lookup result would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered; SparseArray.get returns null for any other id, so every other id
   * yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list on each call; the capacity of 6 matches the six mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base adapters mapper comes first, followed by the five app-package mappers in
    // alphabetical package order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alberio.base.DataBinderMapperImpl());
    result.add(new com.alberio.common.DataBinderMapperImpl());
    result.add(new com.alberio.guide.DataBinderMapperImpl());
    result.add(new com.alberio.manager.DataBinderMapperImpl());
    result.add(new com.alberio.share.DataBinderMapperImpl());
    return result;
  }

  /**
   * Backs convertBrIdToString; its capacity of 1 matches its single entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Each key is the exact tag that getDataBinder accepts for that layout, so a tag string changed
   * in one place must be changed in the other; sized for its 17 entries.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Keys carry the same "layout/" prefix and "_0" suffix that the tag checks in getDataBinder
      // compare against.
      sKeys.put("layout/customer_activity_add_customer_info_0", R.layout.customer_activity_add_customer_info);
      sKeys.put("layout/customer_activity_choose_product_0", R.layout.customer_activity_choose_product);
      sKeys.put("layout/customer_activity_edit_customer_info_0", R.layout.customer_activity_edit_customer_info);
      sKeys.put("layout/customer_activity_policy_detail_0", R.layout.customer_activity_policy_detail);
      sKeys.put("layout/customer_activity_recommend_reason_0", R.layout.customer_activity_recommend_reason);
      sKeys.put("layout/customer_activity_visit_result_0", R.layout.customer_activity_visit_result);
      sKeys.put("layout/customer_edit_info_common_layout_0", R.layout.customer_edit_info_common_layout);
      sKeys.put("layout/customer_fragment_customer_base_info_0", R.layout.customer_fragment_customer_base_info);
      sKeys.put("layout/customer_fragment_customer_center_0", R.layout.customer_fragment_customer_center);
      sKeys.put("layout/customer_fragment_customer_list_0", R.layout.customer_fragment_customer_list);
      sKeys.put("layout/customer_fragment_insurer_list_0", R.layout.customer_fragment_insurer_list);
      sKeys.put("layout/customer_fragment_make_plan_0", R.layout.customer_fragment_make_plan);
      sKeys.put("layout/customer_fragment_policy_list_0", R.layout.customer_fragment_policy_list);
      sKeys.put("layout/customer_fragment_product_config_0", R.layout.customer_fragment_product_config);
      sKeys.put("layout/customer_fragment_product_equipment_0", R.layout.customer_fragment_product_equipment);
      sKeys.put("layout/customer_fragment_product_list_0", R.layout.customer_fragment_product_list);
      sKeys.put("layout/customer_fragment_return_visit_plan_0", R.layout.customer_fragment_return_visit_plan);
    }
  }
}
