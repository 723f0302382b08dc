package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step

import android.view.MotionEvent
import android.view.View

/**
 * Set on a ViewPager2's inner RecyclerView: consumes the swipe gestures so the pages change only
 * through the step screen's own arrows and events, never below startIndex or past the last page
 * by a swipe. A tap (down and up without moving) still reaches the page.
 */
class PageTouchBlocker(val startIndex: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean =
        event.actionMasked == MotionEvent.ACTION_MOVE
}
