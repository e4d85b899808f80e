/*
 * Keeps the search EditText of its layout as a single non-null final field set by the constructor.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_fragment_course_collection that the screen reaches. */
public abstract class MineFragmentCourseCollectionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtSearch;

    /**
     * edtSearch arrives as slot 1 of the subclass's mapped array, cast to EditText.
     */
    protected MineFragmentCourseCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText edtSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
    }
}
