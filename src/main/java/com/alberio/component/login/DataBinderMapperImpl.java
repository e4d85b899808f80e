/*
 * Resolves the login module's three layouts to their binding classes. getDataBinder() turns a
 * layout resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected tag string and builds the matching binding. getLayoutId() goes
 * the other way, from tag string to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString() names variable ids through InnerBrLookup, and collectDependencies() lists
 * the mappers of other modules. All lookup tables are static and filled once.
 */
package com.alberio.component.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.login.databinding.LoginActivityForgetPwdBindingImpl;
import com.alberio.component.login.databinding.LoginActivityLoginBindingImpl;
import com.alberio.component.login.databinding.LoginActivityRegisterBindingImpl;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get() returns 0 for a missing key, so 0 can only
   * mean an unknown layout.
   */
  private static final int LAYOUT_LOGINACTIVITYFORGETPWD = 1;

  private static final int LAYOUT_LOGINACTIVITYLOGIN = 2;

  private static final int LAYOUT_LOGINACTIVITYREGISTER = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_forget_pwd, LAYOUT_LOGINACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_login, LAYOUT_LOGINACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_register, LAYOUT_LOGINACTIVITYREGISTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not in the lookup fall through to null. Other modules' layouts are handled by the
    // mappers that collectDependencies() returns.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId login_activity_login maps to 2, and the tag must be exactly
      // "layout/login_activity_login_0" to get a LoginActivityLoginBindingImpl. Any other tag,
      // even another login layout's, throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINACTIVITYFORGETPWD: {
          if ("layout/login_activity_forget_pwd_0".equals(tag)) {
            return new LoginActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for login_activity_forget_pwd is invalid. Received: ", tag));
        }
        case  LAYOUT_LOGINACTIVITYLOGIN: {
          if ("layout/login_activity_login_0".equals(tag)) {
            return new LoginActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for login_activity_login is invalid. Received: ", tag));
        }
        case  LAYOUT_LOGINACTIVITYREGISTER: {
          if ("layout/login_activity_register_0".equals(tag)) {
            return new LoginActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for login_activity_register is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup. For a known layout, only the first
    // view's tag is checked for presence, and no case here builds a binding, so every path ends in
    // null.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing or unknown tag gives 0; the null check before unboxing keeps an unknown tag from
    // throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The webview mapper is registered app-level with its module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // Each call builds a new list of new mapper instances: the library's base adapters plus five
    // app modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alberio.base.DataBinderMapperImpl());
    result.add(new com.alberio.common.DataBinderMapperImpl());
    result.add(new com.alberio.guide.DataBinderMapperImpl());
    result.add(new com.alberio.manager.DataBinderMapperImpl());
    result.add(new com.alberio.share.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside the table, such as 2, give null from SparseArray.get().
    return InnerBrLookup.sBrNames.get(localId);
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // The keys are the same tag strings getDataBinder() compares against, so the two tables must
      // change together.
      sKeys.put("layout/login_activity_forget_pwd_0", R.layout.login_activity_forget_pwd);
      sKeys.put("layout/login_activity_login_0", R.layout.login_activity_login);
      sKeys.put("layout/login_activity_register_0", R.layout.login_activity_register);
    }
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sBrNames = new SparseArray<String>(2);

    static {
      // The values mirror the constants in BR: _all is 0 and eventListener is 1.
      sBrNames.put(0, "_all");
      sBrNames.put(1, "eventListener");
    }
  }
}
