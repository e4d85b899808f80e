package com.alberio.component.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.google.gson.JsonObject
import org.robolectric.shadows.ShadowLooper
import server.Server

/** What the server stored for the logged-in agent under home.users. */
fun storedForAgent(): JsonObject =
    Server.state().data().getAsJsonObject("home").getAsJsonObject("users").getAsJsonObject("1001")

/** The data rows (no status or load-more row) of a list driven by a DslAdapter. */
fun rows(recyclerView: RecyclerView): Int = (recyclerView.adapter as DslAdapter).dataItems.size

/** Lays the list out, then taps its row at [position]. */
fun tapRow(recyclerView: RecyclerView, position: Int) {
    ShadowLooper.idleMainLooper()
    recyclerView.findViewHolderForAdapterPosition(position)?.let {
        it.itemView.performClick()
        return
    }
    recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    recyclerView.layout(0, 0, 1080, 8000)
    recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}
