/*
 * Builds a group header row by inflating item_documents_group_header into this LinearLayout and
 * keeping its count TextView for callers to fill.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.melrinia.cashdesk.android.activity.R

class GroupStatisticsHeader(context: Context) : LinearLayout(context, null, 0) {
    val countView: TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_documents_group_header, this, true)
        // The !! makes a layout without text_count fail at construction with a
        // NullPointerException.
        countView = view.findViewById<TextView>(R.id.text_count)!!
    }
}
