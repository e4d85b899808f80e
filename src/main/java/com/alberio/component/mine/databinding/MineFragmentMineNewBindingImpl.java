/*
 * Binds the layout with eleven slots from one tree walk and delegates all binding work to the
 * avatar and wealth includes. After mapBindings fills the array, the private constructor hands
 * eight slots to the superclass, keeps the three tagged containers itself, clears their tags and
 * marks everything dirty. executeBindings only clears the flag and runs the two includes, avatar
 * first and then wealth. hasPendingBindings asks the same two includes after checking its own
 * flag.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.mine.R;

public class MineFragmentMineNewBindingImpl extends MineFragmentMineNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // Slot 1 (secondLayout) contains the avatar include at slot 3, and slot 2 (thirdLayout)
        // contains the wealth include at slot 4. The field names do not follow the slot numbers.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(1, new String[]{"mine_item_my_avatar_layout"},
            new int[]{3}, new int[]{R.layout.mine_item_my_avatar_layout});
        includedLayouts.setIncludes(2, new String[]{"mine_item_my_wealth_layout"},
            new int[]{4}, new int[]{R.layout.mine_item_my_wealth_layout});
        // The six id lookups fill slots 5 to 10, so the highest index, 10, fits within the size
        // 11.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.sv_content, 5);
        viewIndexMap.put(R.id.iv_setting, 6);
        viewIndexMap.put(R.id.rv_menu_list, 7);
        viewIndexMap.put(R.id.ll_flow, 8);
        viewIndexMap.put(R.id.tv_flow_org, 9);
        viewIndexMap.put(R.id.iv_flow_setting, 10);
    }
    /**
     * Overwritten with 0x4 by invalidateAll() at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout firstLayout;
    @NonNull
    public final android.widget.RelativeLayout secondLayout;
    @NonNull
    public final android.widget.LinearLayout thirdLayout;

    public MineFragmentMineNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexMap));
    }
    private MineFragmentMineNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, matching the two includes.
        super(bindingComponent, root, 2
            , (com.alberio.component.mine.databinding.MineItemMyAvatarLayoutBinding) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.alberio.component.mine.databinding.MineItemMyWealthLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Slots 0 to 2 are the tagged containers. They are held only in this class, not in the
        // superclass, and their tags are cleared once the references are stored.
        this.firstLayout = (android.widget.RelativeLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (android.widget.RelativeLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.thirdLayout = (android.widget.LinearLayout) bindings[2];
        this.thirdLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, so both include fields set by super exist when invalidateAll calls into them.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There is nothing of its own to bind, so resetting the flag is the whole local
                // work.
                mDirtyFlags = 0L;
        }
        avatarLayout.executePendingBindings();
        myWealthLayout.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (avatarLayout.hasPendingBindings()) {
            return true;
        }
        if (myWealthLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 equals 1 << 2, just above the two local field slots. requestRebind then
            // schedules one pass for this binding and both includes.
            mDirtyFlags = 0x4L;
        }
        avatarLayout.invalidateAll();
        myWealthLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        avatarLayout.setLifecycleOwner(lifecycleOwner);
        // Each include keeps its own owner and must receive the same one.
        myWealthLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
