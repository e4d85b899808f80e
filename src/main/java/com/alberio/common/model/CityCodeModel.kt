/*
 * City entry with a numeric value, a display label and its list of area entries.
 */
package com.alberio.common.model

data class CityCodeModel(val value: Int, val label: String, val area: List<AddressInfoModel>)
