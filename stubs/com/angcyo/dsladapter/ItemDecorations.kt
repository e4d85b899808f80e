// Stand-in for DslAdapter's DslItemDecoration and HoverItemDecoration (not served here): only the members this app uses.
package com.angcyo.dsladapter

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

private fun RecyclerView.dslItemAt(view: View): DslAdapterItem? {
    val adapter = adapter as? DslAdapter ?: return null
    val position = getChildAdapterPosition(view)
    return if (position == RecyclerView.NO_POSITION) null else adapter.getItemData(position)
}

/** Leaves each item's [DslAdapterItem.itemTopInsert]/[DslAdapterItem.itemBottomInsert]/[DslAdapterItem.itemLeftInsert] around it. */
open class DslItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val item = parent.dslItemAt(view) ?: return
        // This stub only reserves the left, top and bottom space, with the right offset always 0,
        // and draws nothing in it; the library's DslItemDecoration also paints these gaps with the
        // item's decoration colour.
        outRect.set(item.itemLeftInsert, item.itemTopInsert, 0, item.itemBottomInsert)
    }
}

/** Draws the last [DslAdapterItem.itemIsHover] item above the first visible one at the top of the list. */
open class HoverItemDecoration : RecyclerView.ItemDecoration() {

    private var recyclerView: RecyclerView? = null
    private var hoverHolder: DslViewHolder? = null
    private var hoverPosition = RecyclerView.NO_POSITION

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (this.recyclerView === recyclerView) return
        this.recyclerView?.removeItemDecoration(this)
        this.recyclerView = recyclerView
        hoverHolder = null
        recyclerView?.addItemDecoration(this)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? DslAdapter ?: return
        val first = parent.getChildAt(0) ?: return
        val firstPosition = parent.getChildAdapterPosition(first)
        if (firstPosition == RecyclerView.NO_POSITION) return
        var headPosition = firstPosition
        while (headPosition >= 0 && adapter.getItemData(headPosition)?.itemIsHover != true) headPosition--
        if (headPosition < 0) return
        if (headPosition == firstPosition && first.top >= 0) return
        val holder = hoverHolderFor(parent, adapter, headPosition)
        val view = holder.itemView
        // push the hover view up when the next hover item reaches it
        var offset = 0
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && adapter.getItemData(position)?.itemIsHover == true) {
                if (child.top < view.height) offset = child.top - view.height
                break
            }
        }
        canvas.save()
        canvas.translate(parent.paddingLeft.toFloat(), offset.toFloat())
        view.draw(canvas)
        canvas.restore()
    }

    private fun hoverHolderFor(parent: RecyclerView, adapter: DslAdapter, position: Int): DslViewHolder {
        val type = adapter.getItemViewType(position)
        var holder = hoverHolder
        if (holder == null || holder.itemViewType != type || hoverPosition != position) {
            holder = adapter.createViewHolder(parent, type)
            adapter.bindViewHolder(holder, position)
            hoverHolder = holder
            hoverPosition = position
        }
        val view = holder.itemView
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        val lp = view.layoutParams
        val heightSpec = if (lp != null && lp.height > 0) {
            View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return holder
    }
}
