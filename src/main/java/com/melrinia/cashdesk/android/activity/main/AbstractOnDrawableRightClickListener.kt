/*
 * Abstract touch listener that calls onDrawableClick when a press falls on the right compound
 * drawable of a TextView, within a 10-pixel tolerance. The drawable is captured once at
 * construction. Unlike the variant with extra margin, the horizontal hit box here is only the
 * drawable width plus tolerance. Hits are consumed; every other touch is passed on.
 */
package com.melrinia.cashdesk.android.activity.main

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

abstract class AbstractOnDrawableRightClickListener(textView: TextView) :
    View.OnTouchListener {

    private var drawable: Drawable? = null
    private val tolerance = 10

    init {
        // Index 2 is the right drawable; without one, onTouch always returns false.
        if (textView.compoundDrawables.size == 4) {
            drawable = textView.compoundDrawables[2]
        }
    }

    abstract fun onDrawableClick(v: View, motionEvent: MotionEvent)

    final override fun onTouch(v: View, event: MotionEvent): Boolean {
        if ((event.action == MotionEvent.ACTION_DOWN ||
            event.action == MotionEvent.ACTION_DOWN) &&
            drawable != null
        ) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val right = drawable!!.bounds.width()
            val rightRight = v.width - right
            val tolerance = tolerance
            // Example: width 500, drawable 40 wide, paddingRight 20: x from 450 to 490 counts as a
            // hit.
            return if (x >= rightRight - tolerance
                && x <= v.width - v.paddingRight + tolerance
                && y >= v.paddingTop - tolerance
                && y <= v.height - v.paddingBottom + tolerance
            ) {
                onDrawableClick(v, event)
                true
            } else {
                false
            }
        }
        return false
    }
}
