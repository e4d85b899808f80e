/*
 * Binds the screen layout by walking its view tree once, and keeps one dirty flag that fans every
 * binding call out to the five included layouts. The public constructor calls mapBindings with
 * nine slots. The private one casts those slots into the superclass fields, clears the binding
 * tags, registers itself on the root and ends with invalidateAll. requestRebind then schedules
 * executeBindings, which clears the flag and runs each include's pending bindings in turn, since
 * there are no expressions of its own to evaluate. hasPendingBindings stays true while this flag
 * or any include is dirty.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.mine.R;

public class MineFragmentMineBindingImpl extends MineFragmentMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // Slot 1 (the avatar container) holds the avatar include at slot 3, and slot 2 (the linear
        // layout) holds four includes at slots 4 to 7. The size 9 matches the array size given to
        // mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1, new String[]{"mine_item_my_avatar_layout"},
            new int[]{3}, new int[]{R.layout.mine_item_my_avatar_layout});
        // The names, indexes and layout ids are parallel arrays, so the n-th name goes with the
        // n-th index. Reordering one array alone would put a binding in the wrong slot and break
        // the casts in the constructor.
        includedLayouts.setIncludes(2, new String[]{"mine_item_my_wealth_layout", "mine_item_my_policy_layout", "mine_item_my_daily_management_layout", "mine_item_my_toolkit_layout"},
            new int[]{4, 5, 6, 7},
            new int[]{R.layout.mine_item_my_wealth_layout, R.layout.mine_item_my_policy_layout,
                R.layout.mine_item_my_daily_management_layout, R.layout.mine_item_my_toolkit_layout});
        viewIndexMap = new SparseIntArray();
        // iv_setting carries no binding tag, so mapBindings finds it by id and places it in slot
        // 8, the last of the nine.
        viewIndexMap.put(R.id.iv_setting, 8);
    }
    /**
     * Starts with every bit set. invalidateAll() at the end of the constructor replaces this with 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.RelativeLayout avatarContainer;
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public MineFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run inside the this(...) call, because that call must come first and
        // the fields it feeds are final.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIndexMap));
    }
    private MineFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, one per include. The casts follow the superclass parameter
        // order, so slot 8 (ivSetting) is passed second and slot 4 (wealth) last.
        super(bindingComponent, root, 5
            , (com.alberio.component.mine.databinding.MineItemMyAvatarLayoutBinding) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.alberio.component.mine.databinding.MineItemMyDailyManagementLayoutBinding) bindings[6]
            , (com.alberio.component.mine.databinding.MineItemMyPolicyLayoutBinding) bindings[5]
            , (com.alberio.component.mine.databinding.MineItemMyToolkitLayoutBinding) bindings[7]
            , (com.alberio.component.mine.databinding.MineItemMyWealthLayoutBinding) bindings[4]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tag removes the layout's binding marker and leaves the view's tag free for
        // app code.
        this.scrollView.setTag(null);
        this.avatarContainer = (android.widget.RelativeLayout) bindings[1];
        this.avatarContainer.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // The flag is reset under the lock before the includes run, so an invalidateAll
                // from another thread during the pass sets it again and is not lost.
                mDirtyFlags = 0L;
        }
        avatarLayout.executePendingBindings();
        myWealthLayout.executePendingBindings();
        policyLayout.executePendingBindings();
        dailyManagementLayout.executePendingBindings();
        toolkitLayout.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flag is checked first, under the same lock. The includes are only asked when
            // it is zero, and the first dirty one ends the search.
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
        if (policyLayout.hasPendingBindings()) {
            return true;
        }
        if (dailyManagementLayout.hasPendingBindings()) {
            return true;
        }
        if (toolkitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 equals 1 << 5, one bit above the five local field slots given to super, and any
            // nonzero value makes hasPendingBindings true.
            mDirtyFlags = 0x20L;
        }
        avatarLayout.invalidateAll();
        myWealthLayout.invalidateAll();
        policyLayout.invalidateAll();
        dailyManagementLayout.invalidateAll();
        toolkitLayout.invalidateAll();
        // requestRebind() comes after the include calls, so every flag is set before it runs.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include is a separate binding and keeps its own owner, so it needs the same owner
        // passed on.
        super.setLifecycleOwner(lifecycleOwner);
        avatarLayout.setLifecycleOwner(lifecycleOwner);
        myWealthLayout.setLifecycleOwner(lifecycleOwner);
        policyLayout.setLifecycleOwner(lifecycleOwner);
        dailyManagementLayout.setLifecycleOwner(lifecycleOwner);
        toolkitLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused and the object ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
}
