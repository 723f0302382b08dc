/*
 * Abstract touch listener that fires onDrawableClick when a press lands near the right compound
 * drawable of a TextView. The drawable is read once at construction, so drawables set later are
 * not seen. The hit box is widened horizontally by a fixed tolerance plus a tenth of the width
 * left of the drawable. Only a hit on ACTION_DOWN is consumed.
 */
package com.melrinia.cashdesk.android.activity.main

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

abstract class AbstractOnDrawableInTextViewRightClickListener(
    textView: TextView
) : View.OnTouchListener {

    private var drawable: Drawable? = null
    private val tolerance = 10

    init {
        if (textView.compoundDrawables.size == 4) {
            // Index 2 of compoundDrawables is the right drawable; if none is set it stays null and
            // no touch is handled.
            drawable = textView.compoundDrawables[2]
        }
    }

    abstract fun onDrawableClick(v: View, motionEvent: MotionEvent)

    final override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && drawable != null) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val right = drawable!!.bounds.width()
            // extra horizontal margin: a tenth of the space left of the drawable
            val paddings = (v.width - right) / 10
            val rightRight = v.width - right
            val tolerance = tolerance
            // Example: width 500, drawable 40 wide, paddingRight 20: paddings is 46 and rightRight
            // 460, so x from 404 to 536 counts, plus the vertical padding band widened by 10.
            return if (x in (rightRight - tolerance - paddings .. v.width - v.paddingRight + tolerance + paddings) &&
                y >= v.paddingTop - tolerance && y <= v.height - v.paddingBottom + tolerance
            ) {
                onDrawableClick(v, event)
                true
            } else {
                false
            }
        }
        // Moves, ups and other actions are never consumed here.
        return false
    }
}
