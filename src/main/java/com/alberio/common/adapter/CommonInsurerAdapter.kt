/*
 * Shows insurers in a ListView-style BaseAdapter, with each row giving the full name and a letter
 * header on the first row of each run of equal uppercased firstSpell. Rows are recycled through a
 * ViewHolder stored in the view tag, and setBeans swaps the list and triggers a redraw.
 */
package com.alberio.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alberio.common.R
import com.alberio.common.model.CommonInsurerModel

class CommonInsurerAdapter(private val context: Context, beans: ArrayList<CommonInsurerModel>) :
    BaseAdapter() {
    /**
     * Declared nullable, but the constructor and setBeans only ever assign non-null lists.
     */
    private var beans: ArrayList<CommonInsurerModel>? = beans

    class ViewHolder {
        var tagText: TextView? = null
        var nameText: TextView? = null
    }


    /**
     * Stores the given list itself and calls notifyDataSetChanged, so visible rows are rebuilt
     * through getView.
     */
    fun setBeans(beans: ArrayList<CommonInsurerModel>) {
        this.beans = beans
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return beans?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return beans?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var view = convertView
        val holder: ViewHolder
        // Inflation and the lookups happen only for new views; recycled views take their holder
        // back from the tag.
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.common_insurer_list_item_layout, parent, false)
            holder.tagText = view.findViewById<View>(R.id.txt_tag) as TextView?
            holder.nameText = view.findViewById<View>(R.id.tv_name) as TextView?
            val contentText = view.findViewById<View>(R.id.tv_content) as TextView?
            val lineImage = view.findViewById<View>(R.id.img_line) as ImageView
            val contentLayout = view.findViewById<View>(R.id.rl_content) as RelativeLayout?
            view.tag = holder
        } else {
            holder = view?.tag as ViewHolder
        }
        // The view id is set to the row position on every bind.
        view?.id = position

        val model = beans!![position]
        holder.nameText?.run {
            text = model.full_name
        }

        // Names are compared in uppercase, so "a" and "A" fall in the same group; a null
        // firstSpell gives a null header, and two nulls in a row compare equal.
        val name = model.firstSpell?.uppercase()
        when (position) { //如果为第一个选项，直接绑定
            0 -> {
                holder.tagText?.run {
                    visibility = View.VISIBLE
                }
                holder.tagText?.run {
                    text = name
                }
            }
            else -> { //如果当前的选项Title和上一个不同，则绑定，否则Gone掉
                // For example, with firstSpell a, A, b, position 0 shows "A", position 1 hides its
                // tag, and position 2 shows "B". Headers group correctly only when the list is
                // sorted by firstSpell. Every branch sets the visibility, so recycled rows never
                // keep a stale header.
                val before_name = beans!![position - 1].firstSpell?.uppercase()
                if (before_name == name) {
                    holder.tagText?.run {
                        visibility = View.GONE
                    }
                } else {
                    holder.tagText?.run {
                        visibility = View.VISIBLE
                    }
                    holder.tagText?.run {
                        text = name
                    }
                }
            }
        }

        return view
    }


}
