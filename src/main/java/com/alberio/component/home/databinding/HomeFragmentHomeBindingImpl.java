/*
 * Binds a thirteen-slot layout in which four sections are included layouts with their own
 * bindings, placed inside the LinearLayout at slot 1. Each step is passed down: invalidateAll
 * marks this binding and every child dirty, and hasPendingBindings is true if any of them has
 * work. setLifecycleOwner gives all of them one owner, and executeBindings clears its own flag and
 * then runs each child.
 */
package com.alberio.component.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.base.views.CommonTitleBar;
import com.alberio.component.home.R;
import com.github.nukc.stateview.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragmentHomeBindingImpl extends HomeFragmentHomeBinding  {

    /**
     * Sized to the same thirteen slots as the bindings array, because include entries are indexed
     * by slot.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner LinearLayout, contains four includes. Their layout names, slots and
        // layout ids are given in matching order, so notification lands in 2, hot products in 3,
        // new products in 4 and study recommendation in 5.
        sIncludes.setIncludes(1, 
            new String[] {"home_notification_layout_view", "home_hot_product_layout_view", "home_new_products_layout_view", "home_study_recommendation_layout_view"},
            new int[] {2,3,4,5},
            new int[] {R.layout.home_notification_layout_view, R.layout.home_hot_product_layout_view,
                R.layout.home_new_products_layout_view, R.layout.home_study_recommendation_layout_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.home_banner, 8);
        sViewsWithIds.put(R.id.sort_recyclerview, 9);
        sViewsWithIds.put(R.id.tv_no_more_data, 10);
        sViewsWithIds.put(R.id.stateView, 11);
        // Ids fill slots 6 to 12 after the includes, so root 0, container 1, includes 2 to 5 and
        // views 6 to 12 make up the 13 slots.
        sViewsWithIds.put(R.id.title_bar, 12);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public HomeFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's order, not slot order: banner 8, includes 3, 4 and 2, then
        // refresh 6, scroll 7, sort list 9, state view 11, study include 5, title bar 12 and text
        // 10.
        super(bindingComponent, root, 4
            , (Banner) bindings[8]
            , (HomeHotProductLayoutViewBinding) bindings[3]
            , (HomeNewProductsLayoutViewBinding) bindings[4]
            , (HomeNotificationLayoutViewBinding) bindings[2]
            , (SmartRefreshLayout) bindings[6]
            , (NestedScrollView) bindings[7]
            , (RecyclerView) bindings[9]
            , (StateView) bindings[11]
            , (HomeStudyRecommendationLayoutViewBinding) bindings[5]
            , (CommonTitleBar) bindings[12]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is 16, bit 4 alone; any nonzero value means pending, and the children are
                // invalidated separately below.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated after the lock is released, so this binding's monitor is
        // not held while they take their own.
        notificationLayout.invalidateAll();
        hotProductLayout.invalidateAll();
        newProductsLayout.invalidateAll();
        studyRecommendationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is checked first. If it is clear, each child is asked in turn,
        // and the first with pending work ends the check, so a child dirtied on its own still
        // makes the parent report true.
        if (notificationLayout.hasPendingBindings()) {
            return true;
        }
        if (hotProductLayout.hasPendingBindings()) {
            return true;
        }
        if (newProductsLayout.hasPendingBindings()) {
            return true;
        }
        if (studyRecommendationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Sets the owner on this binding first, then passes the same owner, possibly null, to each
        // included binding so all five share it.
        super.setLifecycleOwner(lifecycleOwner);
        notificationLayout.setLifecycleOwner(lifecycleOwner);
        hotProductLayout.setLifecycleOwner(lifecycleOwner);
        newProductsLayout.setLifecycleOwner(lifecycleOwner);
        studyRecommendationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only this binding's own flag is reset under the lock; the children's pending work is
            // handled by running them below.
            mDirtyFlags = 0;
        }
        // run the pending bindings of the included layouts
        executeBindingsOn(notificationLayout);
        executeBindingsOn(hotProductLayout);
        executeBindingsOn(newProductsLayout);
        executeBindingsOn(studyRecommendationLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
