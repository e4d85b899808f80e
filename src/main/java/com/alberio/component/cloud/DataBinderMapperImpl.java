/*
 * Maps this module's seventeen layout resources to their binding classes for the androidx data
 * binding framework. A layout resource id is first turned into a local number from 1 to 17 through
 * layoutIds. That number picks a switch branch, which checks the root view's tag string before
 * building the matching binding. InnerLayoutIdLookup goes the other way, from tag string to
 * resource id, and InnerBrLookup turns binding-variable ids into names. All tables are filled once
 * in static initializers and only read afterwards, and collectDependencies hands back the mappers
 * of other modules for layouts not listed here.
 */
package com.alberio.component.cloud;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.cloud.databinding.CloudActivityDailyCourseBindingImpl;
import com.alberio.component.cloud.databinding.CloudActivityKnowledgeStationBindingImpl;
import com.alberio.component.cloud.databinding.CloudActivityMyLearningRoadBindingImpl;
import com.alberio.component.cloud.databinding.CloudActivitySpecialExamListBindingImpl;
import com.alberio.component.cloud.databinding.CloudActivityStartTestBindingImpl;
import com.alberio.component.cloud.databinding.CloudActivitySubjectIntroductionBindingImpl;
import com.alberio.component.cloud.databinding.CloudActivityTestRecordBindingImpl;
import com.alberio.component.cloud.databinding.CloudActivityTestResultBindingImpl;
import com.alberio.component.cloud.databinding.CloudActivityVideoPlayBindingImpl;
import com.alberio.component.cloud.databinding.CloudAllQuestionsPopupLayoutBindingImpl;
import com.alberio.component.cloud.databinding.CloudDailyStudyExpandLayoutBindingImpl;
import com.alberio.component.cloud.databinding.CloudFragmentCloudCourseBindingImpl;
import com.alberio.component.cloud.databinding.CloudFragmentCourseStudyBindingImpl;
import com.alberio.component.cloud.databinding.CloudFragmentExaminationCenterBindingImpl;
import com.alberio.component.cloud.databinding.CloudFragmentInformationFeaturesBindingImpl;
import com.alberio.component.cloud.databinding.CloudKnowledgeStationLayoutBindingImpl;
import com.alberio.component.cloud.databinding.CloudTestCenterGroupViewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method reads only the static tables below, so instances carry no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to a local number. Local numbers start at 1 because SparseIntArray.get
   * returns 0 for an absent key, and getDataBinder treats 0 as not belonging to this module. The
   * capacity of 17 matches the number of entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(17);

  static {
    // The numbers assigned here must agree with the case labels in getDataBinder. Renumbering one
    // side without the other would build the wrong binding class or hit the invalid-tag exception.
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_activity_daily_course, 1);
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_activity_knowledge_station, 2);
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_activity_my_learning_road, 3);
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_activity_special_exam_list, 4);
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_activity_start_test, 5);
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_activity_subject_introduction, 6);
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_activity_test_record, 7);
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_activity_test_result, 8);
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_activity_video_play, 9);
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_all_questions_popup_layout, 10);
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_daily_study_expand_layout, 11);
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_fragment_cloud_course, 12);
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_fragment_course_study, 13);
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_fragment_examination_center, 14);
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_fragment_information_features, 15);
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_knowledge_station_layout, 16);
    layoutIds.put(com.alberio.component.cloud.R.layout.cloud_test_center_group_view_layout, 17);
  }

  /**
   * Builds the binding for one inflated root view. For example, R.layout.cloud_activity_start_test
   * maps to 5, so a view tagged "layout/cloud_activity_start_test_0" yields a
   * CloudActivityStartTestBindingImpl, while any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table comes back as 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Ids missing from layoutIds skip straight to the final return, so the caller gets null rather
    // than an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag cannot be checked against the expected string,
      // so it fails with RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one string, and no case falls through, since each
      // one either returns or throws.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/cloud_activity_daily_course_0".equals(tag)) {
            return new CloudActivityDailyCourseBindingImpl(component, view);
          }
          // Reached when the resource id is ours but the tag names another layout, for example a
          // tag of "layout/cloud_activity_test_record_0" arriving with the daily course layout id.
          throw new IllegalArgumentException("The tag for cloud_activity_daily_course is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/cloud_activity_knowledge_station_0".equals(tag)) {
            return new CloudActivityKnowledgeStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_activity_knowledge_station is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/cloud_activity_my_learning_road_0".equals(tag)) {
            return new CloudActivityMyLearningRoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_activity_my_learning_road is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/cloud_activity_special_exam_list_0".equals(tag)) {
            return new CloudActivitySpecialExamListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_activity_special_exam_list is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/cloud_activity_start_test_0".equals(tag)) {
            return new CloudActivityStartTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_activity_start_test is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/cloud_activity_subject_introduction_0".equals(tag)) {
            return new CloudActivitySubjectIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_activity_subject_introduction is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/cloud_activity_test_record_0".equals(tag)) {
            return new CloudActivityTestRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_activity_test_record is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/cloud_activity_test_result_0".equals(tag)) {
            return new CloudActivityTestResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_activity_test_result is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/cloud_activity_video_play_0".equals(tag)) {
            return new CloudActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_activity_video_play is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/cloud_all_questions_popup_layout_0".equals(tag)) {
            return new CloudAllQuestionsPopupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_all_questions_popup_layout is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/cloud_daily_study_expand_layout_0".equals(tag)) {
            return new CloudDailyStudyExpandLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_daily_study_expand_layout is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/cloud_fragment_cloud_course_0".equals(tag)) {
            return new CloudFragmentCloudCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_fragment_cloud_course is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/cloud_fragment_course_study_0".equals(tag)) {
            return new CloudFragmentCourseStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_fragment_course_study is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/cloud_fragment_examination_center_0".equals(tag)) {
            return new CloudFragmentExaminationCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_fragment_examination_center is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/cloud_fragment_information_features_0".equals(tag)) {
            return new CloudFragmentInformationFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_fragment_information_features is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/cloud_knowledge_station_layout_0".equals(tag)) {
            return new CloudKnowledgeStationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_knowledge_station_layout is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/cloud_test_center_group_view_layout_0".equals(tag)) {
            return new CloudTestCenterGroupViewLayoutBindingImpl(component, view);
          }
          // Last entry, local number 17. A new layout needs a case here, an entry in layoutIds and
          // an entry in InnerLayoutIdLookup.
          throw new IllegalArgumentException("The tag for cloud_test_center_group_view_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from layoutIds, since each of the 17 cases returns or throws.
    return null;
  }

  /**
   * Variant that takes an array of views. A null or empty array gives null at once. For a mapped
   * id only the tag check runs, and no branch creates a binding, so each call that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a binding-variable id into its name. The only key is 0, for "_all"; any other id gives
   * null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Reverse lookup from a view tag to a layout resource id. Both a null tag and an unknown tag
   * give 0, which matches the meaning of 0 as "not found" in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is null when the key is absent, and unboxing it directly would throw
    // NullPointerException, hence the explicit check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds fresh mapper instances on every call, in the order they are added, starting with the
   * library's base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alberio.base.DataBinderMapperImpl());
    result.add(new com.alberio.common.DataBinderMapperImpl());
    result.add(new com.alberio.guide.DataBinderMapperImpl());
    result.add(new com.alberio.manager.DataBinderMapperImpl());
    result.add(new com.alberio.share.DataBinderMapperImpl());
    result.add(new com.alberio.webview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a tag string to a resource id, the inverse of the tag checks in getDataBinder. Each key
   * must be spelled exactly as in the matching case, or getLayoutId and getDataBinder will
   * disagree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/cloud_activity_daily_course_0", com.alberio.component.cloud.R.layout.cloud_activity_daily_course);
      sKeys.put("layout/cloud_activity_knowledge_station_0", com.alberio.component.cloud.R.layout.cloud_activity_knowledge_station);
      sKeys.put("layout/cloud_activity_my_learning_road_0", com.alberio.component.cloud.R.layout.cloud_activity_my_learning_road);
      sKeys.put("layout/cloud_activity_special_exam_list_0", com.alberio.component.cloud.R.layout.cloud_activity_special_exam_list);
      sKeys.put("layout/cloud_activity_start_test_0", com.alberio.component.cloud.R.layout.cloud_activity_start_test);
      sKeys.put("layout/cloud_activity_subject_introduction_0", com.alberio.component.cloud.R.layout.cloud_activity_subject_introduction);
      sKeys.put("layout/cloud_activity_test_record_0", com.alberio.component.cloud.R.layout.cloud_activity_test_record);
      sKeys.put("layout/cloud_activity_test_result_0", com.alberio.component.cloud.R.layout.cloud_activity_test_result);
      sKeys.put("layout/cloud_activity_video_play_0", com.alberio.component.cloud.R.layout.cloud_activity_video_play);
      sKeys.put("layout/cloud_all_questions_popup_layout_0", com.alberio.component.cloud.R.layout.cloud_all_questions_popup_layout);
      sKeys.put("layout/cloud_daily_study_expand_layout_0", com.alberio.component.cloud.R.layout.cloud_daily_study_expand_layout);
      sKeys.put("layout/cloud_fragment_cloud_course_0", com.alberio.component.cloud.R.layout.cloud_fragment_cloud_course);
      sKeys.put("layout/cloud_fragment_course_study_0", com.alberio.component.cloud.R.layout.cloud_fragment_course_study);
      sKeys.put("layout/cloud_fragment_examination_center_0", com.alberio.component.cloud.R.layout.cloud_fragment_examination_center);
      sKeys.put("layout/cloud_fragment_information_features_0", com.alberio.component.cloud.R.layout.cloud_fragment_information_features);
      sKeys.put("layout/cloud_knowledge_station_layout_0", com.alberio.component.cloud.R.layout.cloud_knowledge_station_layout);
      sKeys.put("layout/cloud_test_center_group_view_layout_0", com.alberio.component.cloud.R.layout.cloud_test_center_group_view_layout);
    }
  }

  /**
   * Maps a binding-variable id to its name, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 with the name "_all" is the single entry, so every other id has no name here.
      sKeys.put(0, "_all");
    }
  }
}
