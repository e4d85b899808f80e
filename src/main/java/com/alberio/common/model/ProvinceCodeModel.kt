/*
 * Immutable record of an integer value and a label with its list of city entries.
 */
package com.alberio.common.model

data class ProvinceCodeModel(val value: Int, val label: String, val city: List<CityCodeModel>)
