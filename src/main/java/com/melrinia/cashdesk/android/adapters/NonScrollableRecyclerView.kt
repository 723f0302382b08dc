package com.melrinia.cashdesk.android.adapters

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NonScrollableRecyclerView protected constructor() : RecyclerView(null) {

    /**
     * Returning false from both touch handlers means touches never scroll this list.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }

}
