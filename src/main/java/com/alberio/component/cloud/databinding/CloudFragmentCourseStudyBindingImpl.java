/*
 * Binds the course-study fragment layout, which has no variables but embeds two included layouts
 * whose bindings it drives. The constructor maps a seventeen-slot array that includes the two
 * include bindings, passes it to the superclass and calls invalidateAll(). invalidateAll() marks
 * this binding and both includes dirty before requesting a rebind. executeBindings() clears its
 * own flag and runs each include's pending bindings, hasPendingBindings() asks this binding and
 * then each include, and setLifecycleOwner() passes the owner down to both.
 */
package com.alberio.component.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alberio.component.cloud.R;

public class CloudFragmentCourseStudyBindingImpl extends CloudFragmentCourseStudyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view in slot 1 contains two includes, named by layout and placed in slots 3 and 4,
        // which are inflated from the matching layout resources. mapBindings() stores their
        // bindings, not plain views, in those slots.
        sIncludes.setIncludes(1, new String[] {"cloud_daily_study_expand_layout", "cloud_knowledge_station_layout"},
            new int[] {3, 4}, new int[] {R.layout.cloud_daily_study_expand_layout, R.layout.cloud_knowledge_station_layout});
        // Slots 1, 3 and 4 have no entry here; slots 3 and 4 are filled through sIncludes.
        sViewsWithIds.put(R.id.base_empty_layout, 2);
        sViewsWithIds.put(R.id.sv_content, 5);
        sViewsWithIds.put(R.id.daily_plate_item, 6);
        sViewsWithIds.put(R.id.rl_daily_course_title, 7);
        sViewsWithIds.put(R.id.tv_daily_course_name, 8);
        sViewsWithIds.put(R.id.tv_daily_course_time, 9);
        sViewsWithIds.put(R.id.rl_daily_video, 10);
        sViewsWithIds.put(R.id.iv_daily_video, 11);
        sViewsWithIds.put(R.id.daily_cover_view, 12);
        sViewsWithIds.put(R.id.iv_play, 13);
        sViewsWithIds.put(R.id.recommend_plate_item, 14);
        sViewsWithIds.put(R.id.recommend_recycler_view, 15);
        sViewsWithIds.put(R.id.tv_no_more, 16);
    }
    public long mDirtyFlags = -1L;

    public CloudFragmentCourseStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes makes mapBindings() bind the two included layouts while it walks the
        // view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CloudFragmentCourseStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the outermost SmartRefreshLayout and slot 1 the LinearLayout that holds the
        // includes. Each include binding is cast from slot 3 or 4.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[12]
            , (com.alberio.common.views.CommonPlateItem) bindings[6]
            , (com.alberio.component.cloud.databinding.CloudDailyStudyExpandLayoutBinding) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.alberio.component.cloud.databinding.CloudKnowledgeStationLayoutBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.alberio.common.views.CommonPlateItem) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            );
        this.rootLayout.setTag(null);
        // Tags are cleared on the outer and inner layouts only; each include's own constructor
        // clears the tag on its own root.
        this.refreshLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then each include's executePendingBindings() is called. Both includes must be
        // non-null here.
        executeBindingsOn(dailyStudyExpandLayout);
        executeBindingsOn(knowledgeStationLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include checks run outside the lock, and either include alone is enough to report
        // pending work.
        if (dailyStudyExpandLayout.hasPendingBindings()) {
            return true;
        }
        if (knowledgeStationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4L is this binding's only dirty bit; any non-zero value makes hasPendingBindings()
            // return true.
            mDirtyFlags = 4L;
        }
        // Both includes are marked before requestRebind() runs on this binding.
        dailyStudyExpandLayout.invalidateAll();
        knowledgeStationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps both included bindings tied to the same lifecycle as this
        // one.
        dailyStudyExpandLayout.setLifecycleOwner(lifecycleOwner);
        knowledgeStationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused; both includes refuse all ids too.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
