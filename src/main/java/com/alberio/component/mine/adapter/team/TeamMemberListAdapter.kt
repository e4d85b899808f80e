/*
 * Feeds a BaseAdapter list with team members, inflating a contact row and caching its name,
 * letter-header and birthday views in a ViewHolder kept in the row's tag. getView reuses a
 * recycled row's holder, then sets the birthday icon, the name and the letter header. The header
 * is decided by comparing each member with the one before it, so if beans is not grouped by pinyin
 * the same letter can show more than once.
 */
package com.alberio.component.mine.adapter.team

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.alberio.common.R
import com.alberio.component.mine.model.TeamMemberModel
import java.util.Locale

/**
 * 成员列表
 */
class TeamMemberListAdapter(val context: Context, beans: ArrayList<TeamMemberModel>) : BaseAdapter() {

    /**
     * Public and nullable, yet getCount, getItem and getView all dereference it with !!, so
     * setting it to null makes the next call throw NullPointerException.
     */
    var beans: ArrayList<TeamMemberModel>? = beans

    class ViewHolder {
        var nameView: TextView? = null
        var tagView: TextView? = null
        var birthdayView: ImageView? = null
    }

    /**
     * Gets the number of items in the list
     */
    override fun getCount(): Int {
        return beans!!.size
    }

    /**
     * Get the data item associated with the specified position in the data set.
     */
    override fun getItem(position: Int): Any? {
        return beans!![position]
    }

    /**
     * Get the row id associated with the specified position in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Get a View that displays the data at the specified position in the data set.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val holder: ViewHolder
        // Storing the holder as the inflated view's tag lets a recycled convertView give back the
        // same holder without repeating findViewById.
        val view = if (null == convertView) {
            holder = ViewHolder()
            LayoutInflater.from(context).inflate(R.layout.common_contact_list_item_layout, parent, false).apply {
                holder.nameView = findViewById(R.id.tv_name)
                holder.tagView = findViewById(R.id.txt_tag)
                holder.birthdayView = findViewById(R.id.iv_birthday)
                val contentView = findViewById<TextView>(R.id.tv_content)
                val lineView = findViewById(R.id.img_line) as ImageView//分割线
                val planView = findViewById(R.id.iv_visit_plan) as ImageView
                val deleteView = findViewById(R.id.iv_delete) as ImageView
                tag = holder
            }
        } else {
            val view = convertView
            holder = convertView.tag as ViewHolder
            view
        }
        view.id = position
        val bean = beans!![position]
        // Visibility is set on every bind because recycled rows keep the previous member's state;
        // only is_birth equal to 1 shows the icon.
        holder.birthdayView?.visibility = if (bean.is_birth == 1) View.VISIBLE else View.GONE
        holder.nameView?.text = bean.real_name
        val tag = bean.pinyin.uppercase(Locale.getDefault())
        //显示标签
        if (position == 0) {
            holder.tagView?.visibility = View.VISIBLE
        } else {
            val lastBean = beans!![position - 1]
            val lastTag = lastBean.pinyin.uppercase(Locale.getDefault())
            // For pinyin a, A, b, rows 0 and 2 show headers A and B, while row 1 hides its header
            // and returns before setting the text.
            if (tag == lastTag) {
                holder.tagView?.visibility = View.GONE
                return view
            } else {
                holder.tagView?.visibility = View.VISIBLE
            }
        }
        holder.tagView?.text = tag

        return view
    }
}
