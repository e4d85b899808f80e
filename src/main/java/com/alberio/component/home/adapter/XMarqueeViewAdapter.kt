/*
 * Abstract generic base for marquee adapters that declares a nested OnDataChangedListener
 * interface.
 */
package com.alberio.component.home.adapter

abstract class XMarqueeViewAdapter<T> {

    interface OnDataChangedListener
}
