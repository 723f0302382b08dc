/*
 * Builds one product row by inflating item_sales into this LinearLayout and exposing its
 * description, count and price TextViews so callers can set their text directly.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.melrinia.cashdesk.android.activity.R

class ProductStatisticsView(context: Context) : LinearLayout(context, null, 0) {
    val descriptionView: TextView
    val countView: TextView
    val priceView: TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, the layout is added under this view and this view is returned,
        // so the lookups below search its new children.
        val view = inflater.inflate(R.layout.item_sales, this, true)

        descriptionView = view.findViewById<TextView>(R.id.text_description)!!
        countView = view.findViewById<TextView>(R.id.text_count)!!
        priceView = view.findViewById<TextView>(R.id.text_price)!!
    }
}
