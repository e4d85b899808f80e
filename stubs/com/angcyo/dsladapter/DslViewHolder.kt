// Stand-in for DslAdapter's DslViewHolder (not served here): only the members this app calls.
package com.angcyo.dsladapter

import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A view holder that finds (and caches) the views of its item by id. */
open class DslViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val viewCache = SparseArray<View?>()

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> v(id: Int): T? {
        var view = viewCache.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            if (view != null) viewCache.put(id, view)
        }
        return view as T?
    }

    fun tv(id: Int): TextView? = v(id)

    fun img(id: Int): ImageView? = v(id)

    fun rv(id: Int): RecyclerView? = v(id)

    fun visible(id: Int): DslViewHolder {
        v<View>(id)?.visibility = View.VISIBLE
        return this
    }

    fun invisible(id: Int): DslViewHolder {
        v<View>(id)?.visibility = View.INVISIBLE
        return this
    }

    fun gone(id: Int): DslViewHolder {
        v<View>(id)?.visibility = View.GONE
        return this
    }

    fun click(id: Int, listener: (View) -> Unit): DslViewHolder = click(v<View>(id), listener)

    fun click(view: View?, listener: (View) -> Unit): DslViewHolder {
        view?.setOnClickListener { listener(it) }
        return this
    }

    /** Click on the whole item. */
    fun click(listener: (View) -> Unit): DslViewHolder = click(itemView, listener)

    fun clickItem(listener: (View) -> Unit): DslViewHolder = click(itemView, listener)

    fun postDelay(delay: Long, action: () -> Unit) {
        handler.postDelayed({ action() }, delay)
    }
}
