/*
 * Detects touches on the right-hand compound drawable of a TextView and hands them to a subclass
 * through onDrawableClick. The drawable is read once, when the listener is built. onTouch checks
 * only ACTION_DOWN events against a widened hit box. It returns true only for a hit, which
 * consumes the touch.
 */
package app.main

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

abstract class DrawableClickListener(textView: TextView) : View.OnTouchListener {
    private var drawable: Drawable? = null

    init {
        val drawables = textView.compoundDrawables
        if (drawables.size == 4) {
            // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right
            // drawable; if it is null, the listener never fires.
            this.drawable = drawables[2]
        }
    }

    abstract fun onDrawableClick(view: View, event: MotionEvent)

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && drawable != null) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val bounds = drawable!!.bounds
            // Example: a 500 px view with a 50 px drawable gives offset 45, so hits start at x =
            // 500 - 50 - 10 - 45 = 395.
            val offset = (v.width - bounds.width()) / 10

            // Hit area of the right-hand drawable, widened by a small margin
            if (x >= v.width - bounds.width() - 10 - offset &&
                    x <= v.width - v.paddingRight + 10 + offset &&
                    y >= v.paddingTop - 10 &&
                    y <= v.height - v.paddingBottom + 10) {
                onDrawableClick(v, event)
                return true
            }
        }
        // Returning false lets the view keep its normal touch handling for misses and for non-down
        // events.
        return false
    }
}
