/*
 * Holds only a non-null name string, with data-class equality and copy.
 */
package com.alberio.component.customer.model

data class InsuredModel(val name: String)
