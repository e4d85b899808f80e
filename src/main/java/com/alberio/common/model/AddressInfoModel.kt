/*
 * Address picker entry that pairs a numeric value with the label the picker shows as its text.
 */
package com.alberio.common.model

import com.contrarywind.interfaces.IPickerViewData

data class AddressInfoModel(val value: Int, val label: String) : IPickerViewData {
    override fun getPickerViewText(): String {
        return label
    }
}
