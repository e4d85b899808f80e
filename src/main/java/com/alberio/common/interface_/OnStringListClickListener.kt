/*
 * Callback for list clicks that reports the tapped item's position and its string value, which may
 * be null.
 */
package com.alberio.common.interface_

interface OnStringListClickListener
{
	fun onStringItemClick(position: Int, value: String?)
}
