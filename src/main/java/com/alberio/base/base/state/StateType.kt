/*
 * Codes a view model posts; the fragment observer acts on SUCCESS, ERROR, NETWORK_ERROR and
 * LOADING only.
 */
package com.alberio.base.base.state

enum class StateType {
    SUCCESS, ERROR, EMPTY, NETWORK_ERROR, LOADING, NONE
}
