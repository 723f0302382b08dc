/*
 * Adapts a drawer menu for an expandable list. Group rows inflate drawer_model and cache their
 * subviews in a ViewHolder kept in the row tag. Child rows inflate drawer_child_model. Recycled
 * convertViews are reused instead of being inflated again, and ids come straight from positions.
 */
package com.melrinia.cashdesk.android.activity.main.drawer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.melrinia.cashdesk.android.activity.R

class MainDrawerAdapter : BaseExpandableListAdapter() {
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        throw NullPointerException()
    }

    /**
     * Child ids are unique only within one group, since each is just the child position.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroup(groupPosition: Int): Any {
        throw NullPointerException()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        throw NullPointerException()
    }

    override fun getGroupCount(): Int {
        throw NullPointerException()
    }

    /**
     * Ids derive from positions, so they stay stable only while the order of items does not
     * change.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var view = convertView
        // A new row is inflated only when no recycled view is passed in; parent must then be
        // non-null.
        if (view == null) {
            view =
                LayoutInflater.from(parent!!.context).inflate(R.layout.drawer_child_model, parent, false)
        }
        val childTv = view!!.findViewById<TextView>(R.id.childTv)
        val layout = view.findViewById<FrameLayout>(R.id.mainLayout)
        throw NullPointerException()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view: View
        if (convertView == null) {
            view = LayoutInflater.from(parent!!.context).inflate(R.layout.drawer_model, parent, false)
            // The holder is attached only on first inflation, so a recycled row already carries
            // the ViewHolder from an earlier call.
            view.tag = ViewHolder(view)
        } else {
            view = convertView
        }
        val holder = view.tag as ViewHolder
        throw NullPointerException()
    }

    /**
     * Looks up the group row's subviews once per inflated row, so later binds skip findViewById.
     */
    class ViewHolder(view: View) {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)!!
        val iconImageView: ImageView = view.findViewById(R.id.iconImageView)!!
        val buttonDownImageView: ImageView = view.findViewById(R.id.buttonDownImageView)!!
        val mainLayout: FrameLayout = view.findViewById(R.id.mainLayout)!!
        val unreadNotificationsCount: TextView = view.findViewById(R.id.unreadNotificationsCount)!!
    }
}
