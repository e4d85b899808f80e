/*
 * Implements FilterView.OnFilterListener, whose onFilterClick callback receives the clicked view
 * and its position.
 */
package com.alberio.component.home.uitls

import android.view.View
import com.alberio.component.home.views.FilterView

class FilterClickListener : FilterView.OnFilterListener {
    override fun onFilterClick(view: View?, position: Int) {
        throw NullPointerException()
    }

}
