/*
 * Feeds a ListView with team members, showing each name, a birthday icon and a section header. The
 * header appears on the first row of each run of equal uppercased pinyin values. Rows are reused
 * through a ViewHolder kept in the view tag. The list only reflects a replaced or edited beans
 * list after notifyDataSetChanged.
 */
package com.alberio.component.mine.adapter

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

class TeamMemberListAdapter(
    private val context: Context,
    var beans: ArrayList<TeamMemberModel>
) : BaseAdapter() {
    class ViewHolder {
        var nameView: TextView? = null

        var tagView: TextView? = null

        //生日
        var birthdayView: ImageView? = null
    }

    override fun getCount(): Int {
        return beans.size
    }

    override fun getItem(position: Int): Any? {
        return beans[position]
    }

    /**
     * The id is the position, so ids change whenever the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view = convertView
        val holder: ViewHolder
        if (view == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(
                R.layout.common_contact_list_item_layout,
                parent,
                false
            )
            holder.nameView = view.findViewById(R.id.tv_name)
            holder.tagView = view.findViewById(R.id.txt_tag)
            holder.birthdayView = view.findViewById(R.id.iv_birthday)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            val imgLine = view.findViewById<View>(R.id.img_line) as ImageView
            val ivVisitPlanView = view.findViewById<View>(R.id.iv_visit_plan) as ImageView
            val ivDeleteView = view.findViewById<View>(R.id.iv_delete) as ImageView
            // Storing the holder in the tag lets recycled views skip the findViewById lookups.
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }
        view.id = position
        val bean = beans[position]
        // Only is_birth equal to 1 shows the icon.
        holder.birthdayView?.visibility = if (bean.is_birth == 1) View.VISIBLE else View.GONE

        when (bean.status) {
            "0" -> {
            }
            "1" -> {
            }
            "2" -> {
            }
            else -> {
            }
        }

        holder.nameView?.run { text = bean.real_name }
        // pinyin must be non-null for this row and the previous one. Previous "a" and current "A"
        // compare equal, so the header is hidden; "B" after "A" shows "B".
        val curCatalog = bean.pinyin!!.uppercase(Locale.getDefault())
        // The first row always shows its header. Both visibility branches are set because recycled
        // views keep the old state.
        if (position == 0) {
            holder.tagView?.visibility = View.VISIBLE
            holder.tagView?.run { text = curCatalog }
        } else {
            val lastCatalog = beans[position - 1].pinyin!!.uppercase(Locale.getDefault())
            if (curCatalog == lastCatalog) {
                holder.tagView?.visibility = View.GONE
            } else {
                holder.tagView?.visibility = View.VISIBLE
                holder.tagView?.run { text = curCatalog }
            }
        }

        return view
    }
}
