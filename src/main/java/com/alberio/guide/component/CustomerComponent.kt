/*
 * Supplies a guide-view component with fixed anchor, fit-position and offset values, and inflates
 * the customer list guide layout as its view.
 */
package com.alberio.guide.component

import android.view.LayoutInflater
import android.view.View
import com.alberio.guide.R
import com.binioter.guideview.Component

class CustomerComponent : Component {
    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 10
    }

    override fun getView(inflater: LayoutInflater): View {
        // A null root means the layout's own root layout parameters are not applied.
        return inflater.inflate(R.layout.customer_list_guide_view_layout, null)
    }

}
