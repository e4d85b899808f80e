/*
 * Holds only the is_favorite flag, telling whether the item is a favorite.
 */
package com.alberio.common.model

data class CommonCollectionModel(val is_favorite: Boolean)
