/*
 * Binds the exhibition qualification layout, which has no variables. A static table gives four
 * view ids slots 1 to 4, and mapBindings fills a five-entry array from the root. The private
 * constructor passes slots 3, 4, 2 and 1 to the superclass and keeps slot 0 as the root
 * LinearLayout. invalidateAll sets one dirty bit and requests a rebind; executeBindings clears it.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.mine.R;

public class MineActivityExhibitionQualificationBindingImpl extends MineActivityExhibitionQualificationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Screen order is name, id, license row, agreement; each slot must match a cast in the
        // constructor.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_id, 2);
        sViewsWithIds.put(R.id.rl_electronic_license, 3);
        sViewsWithIds.put(R.id.tv_agreement, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * All bits are set at construction and replaced by 1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public MineActivityExhibitionQualificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five entries: the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MineActivityExhibitionQualificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0  // 观察的变量个数
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any nonzero dirty value means a rebind is still pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
