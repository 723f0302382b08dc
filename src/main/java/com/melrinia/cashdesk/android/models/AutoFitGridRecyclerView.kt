/*
 * Sets up a one-span GridLayoutManager and, on every measure, resets its span count to fit the
 * columnWidth read from XML.
 */
package com.melrinia.cashdesk.android.models

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid RecyclerView that fits as many columns of android:columnWidth as its width allows
 * (at least one).
 */
class AutoFitGridRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val gridManager = GridLayoutManager(context, 1)
    /**
     * -1 means no column width was given; the span count then stays at 1.
     */
    private var columnWidth = -1

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.columnWidth))
            columnWidth = array.getDimensionPixelSize(0, -1)
            array.recycle()
        }
        layoutManager = gridManager
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        if (columnWidth > 0) {
            // Example: a width of 1000 px with 300 px columns gives 3 spans; a width narrower than
            // one column still gives 1 span.
            gridManager.spanCount = maxOf(1, measuredWidth / columnWidth)
        }
    }
}
