/*
 * Resolves this module's three data-bound layouts to their binding classes, and lists two other
 * mappers for layouts it does not know. A layout resource id is first turned into a local id from
 * 1 to 3 through layoutIds. The root view's tag must then equal that layout's tag string before
 * the binding is built. getLayoutId runs the reverse lookup, from tag string to resource id.
 * convertBrIdToString knows only variable id 0.
 */
package com.alberio.webview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.webview.databinding.ActivityCommonTbsWebViewBindingImpl;
import com.alberio.webview.databinding.ActivityCommonWebViewBindingImpl;
import com.alberio.webview.databinding.ActivityTbsFilePreviewBindingImpl;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's three data-bound layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is read as
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCOMMONTBSWEBVIEW = 1;
  private static final int LAYOUT_ACTIVITYCOMMONWEBVIEW = 2;
  private static final int LAYOUT_ACTIVITYTBSFILEPREVIEW = 3;

  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(com.alberio.webview.R.layout.activity_common_tbs_web_view, LAYOUT_ACTIVITYCOMMONTBSWEBVIEW);
    layoutIds.put(com.alberio.webview.R.layout.activity_common_web_view, LAYOUT_ACTIVITYCOMMONWEBVIEW);
    layoutIds.put(com.alberio.webview.R.layout.activity_tbs_file_preview, LAYOUT_ACTIVITYTBSFILEPREVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These two mappers are consulted along with this one, so layouts of the base adapters and of
    // the common module resolve too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alberio.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.activity_common_web_view yields 2, and the tag must then equal
    // "layout/activity_common_web_view_0". An id from another module yields 0, and the method
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be matched, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYCOMMONTBSWEBVIEW: {
          if ("layout/activity_common_tbs_web_view_0".equals(tag)) {
            return new ActivityCommonTbsWebViewBindingImpl(bindingComponent, view);
          }
          // The right layout id with a different tag is an error, not a miss; the message carries
          // the tag that was received.
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for activity_common_tbs_web_view is invalid. Received: ", tag));
        }
        case LAYOUT_ACTIVITYCOMMONWEBVIEW: {
          if ("layout/activity_common_web_view_0".equals(tag)) {
            return new ActivityCommonWebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for activity_common_web_view is invalid. Received: ", tag));
        }
        case LAYOUT_ACTIVITYTBSFILEPREVIEW: {
          if ("layout/activity_tbs_file_preview_0".equals(tag)) {
            return new ActivityTbsFilePreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for activity_tbs_file_preview is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same "not found" value that layoutIds uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id gets null from SparseArray.get.
    return InnerBrLookup.brNames.get(localId);
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

    static {
      layoutIds.put("layout/activity_common_tbs_web_view_0", com.alberio.webview.R.layout.activity_common_tbs_web_view);
      layoutIds.put("layout/activity_common_web_view_0", com.alberio.webview.R.layout.activity_common_web_view);
      layoutIds.put("layout/activity_tbs_file_preview_0", com.alberio.webview.R.layout.activity_tbs_file_preview);
    }
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }
}
