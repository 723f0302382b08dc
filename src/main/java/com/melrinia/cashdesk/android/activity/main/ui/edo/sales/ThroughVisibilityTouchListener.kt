/*
 * Shows a row's category name in a popup just above the touch point while one finger is held down.
 * The popup is removed when the finger lifts or the gesture is cancelled. Its inflater, view, size
 * and window sit in Ref.ObjectRef holders, so the popup built on ACTION_DOWN can still be reached
 * when ACTION_UP or ACTION_CANCEL arrives. The holders are set to null again at the end of each
 * gesture.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.sales

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.utils.PlainUtils
import kotlin.jvm.internal.Ref

// Shows the item's category name in a popup near the touch point while a single finger is down.
class ThroughVisibilityTouchListener(
    private val layoutInflaterRef: Ref.ObjectRef<LayoutInflater>,
    private val context: Context,
    private val popupViewRef: Ref.ObjectRef<View>,
    private val xOffsetRef: Ref.ObjectRef<Int>,
    private val yOffsetRef: Ref.ObjectRef<Int>,
    private val popupWindowRef: Ref.ObjectRef<PopupWindow>,
    private val model: SalesItemViewModel
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Events with more than one pointer fall through to return false and are not consumed.
        if (event.pointerCount == 1) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val loc = IntArray(2)
                    v.getLocationOnScreen(loc)

                    layoutInflaterRef.element =
                        context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE
                        ) as LayoutInflater?
                    popupViewRef.element =
                        layoutInflaterRef.element!!.inflate(
                            R.layout.popup_info,
                            null
                        )
                    // Despite their names, these holders pass WRAP_CONTENT as the popup's width
                    // and height.
                    xOffsetRef.element = ViewGroup.LayoutParams.WRAP_CONTENT
                    yOffsetRef.element = ViewGroup.LayoutParams.WRAP_CONTENT


                    popupWindowRef.element = PopupWindow(
                        popupViewRef.element,
                        xOffsetRef.element!!,
                        yOffsetRef.element!!,
                        true
                    )
                    val infoText = popupViewRef.element!!.findViewById<TextView>(R.id.infoTextView)!!
                    infoText.text = model.item.categoryName

                    // Worked example: a view whose top is at screen y 500, with height 100,
                    // touched at y 30 gives 500 - 70 = 430. Subtracting 34dp (102px at density 3)
                    // gives a y offset of 328, so the popup sits above the finger.
                    popupWindowRef.element!!.showAsDropDown(
                        v.rootView,
                        loc[0],
                        loc[1] -
                                (v.height - event.y.toInt()) +
                                (PlainUtils.dpToPx(34, context) * -1),
                        Gravity.BOTTOM
                    )
                    // Consuming ACTION_DOWN makes the system send the later ACTION_UP or
                    // ACTION_CANCEL to this listener.
                    return true
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // The ?. means an UP that came without a DOWN here does nothing.
                    popupWindowRef.element?.dismiss()
                    popupViewRef.element = null
                    xOffsetRef.element = null
                    yOffsetRef.element = null
                    popupWindowRef.element = null
                    // Clearing the holders drops the references to the inflated view and window
                    // until the next touch.
                    layoutInflaterRef.element = null
                    return true
                }

                else -> return true
            }
        }
        return false
    }
}
