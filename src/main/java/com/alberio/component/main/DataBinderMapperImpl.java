/*
 * Resolves the main module's layouts to binding objects for the data binding library. A layout
 * resource id is first turned into a local number through layoutIds. The root view's tag is then
 * checked against the expected string before the matching Impl is built. Reverse lookups from tag
 * to layout id, and from BR id to name, use the two nested tables. collectDependencies lists other
 * modules' mappers so that their layouts resolve too.
 */
package com.alberio.component.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.main.databinding.MainActivityMainBindingImpl;
import com.alberio.component.main.databinding.MainActivitySplashBindingImpl;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the main module's two data-bound layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as unknown.
   */
  private static final int LAYOUT_MAINACTIVITYMAIN = 1;
  private static final int LAYOUT_MAINACTIVITYSPLASH = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    layoutIds.put(R.layout.main_activity_splash, LAYOUT_MAINACTIVITYSPLASH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Lists the base adapters library mapper and the common module's mapper, so layouts owned by
    // those modules can be resolved as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alberio.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.main_activity_splash gives 2 and leads to the splash case. Any layout id
    // not in the table gives 0 and ends in the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws before the switch, so even a known layout fails when its root carries
      // no tag.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_MAINACTIVITYMAIN: {
          // The tag must match exactly. Any other value, such as another layout's tag, throws
          // IllegalArgumentException with the received tag in the message.
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for main_activity_main is invalid. Received: ", tag));
        }
        case LAYOUT_MAINACTIVITYSPLASH: {
          if ("layout/main_activity_splash_0".equals(tag)) {
            return new MainActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for main_activity_splash is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Always null, so none of these layouts can be bound from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name; SparseArray.get yields null for any other id.
    return InnerBrLookup.brNames.get(localId);
  }

  /**
   * The tables sit in nested classes, so Java fills each one only when it is first used.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);

    static {
      layoutIds.put("layout/main_activity_main_0", R.layout.main_activity_main);
      layoutIds.put("layout/main_activity_splash_0", R.layout.main_activity_splash);
    }
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }
}
