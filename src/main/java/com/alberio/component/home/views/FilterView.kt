package com.alberio.component.home.views

import android.view.View

/**
 * The product filter bar's click-listener type, which uitls/FilterClickListener implements (the
 * bar itself is not in the tree).
 */
interface FilterView {

    interface OnFilterListener {
        fun onFilterClick(view: View?, position: Int)
    }
}
