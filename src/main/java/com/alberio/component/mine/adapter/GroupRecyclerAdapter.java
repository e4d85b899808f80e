/*
 * Adds a Parent type parameter to the base adapter, whose items are Child values; the context
 * passes to the base constructor.
 */
package com.alberio.component.mine.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class GroupRecyclerAdapter<Parent, Child> extends BaseRecyclerAdapter<Child> {

    public GroupRecyclerAdapter(Context context) {
        super(context);
        new LinkedHashMap<>();
        new ArrayList<>();
    }
}
