/*
 * Shows a popup with the given text while one finger presses a view, and removes it when that
 * finger lifts or the gesture is cancelled. The caller passes in the Ref.ObjectRef holders, so the
 * inflater, popup view, size and window live outside the listener. ACTION_DOWN fills these holders
 * and ACTION_UP or ACTION_CANCEL empties them. Because the dismiss uses a null-safe call, an up
 * event with no earlier down does nothing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.remainder

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.utils.PlainUtils
import kotlin.jvm.internal.Ref

class InitThroughVisibilityTouchListener(val inflaterRef : Ref.ObjectRef<LayoutInflater>,
                                         val context : Context,
                                         val popupViewRef : Ref.ObjectRef<View>,
                                         val widthRef : Ref.ObjectRef<Int>,
                                         val heightRef : Ref.ObjectRef<Int>,
                                         val popupWindowRef : Ref.ObjectRef<PopupWindow>,
                                         val popupText : String?
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        var pointerCount = event.pointerCount;
        // Events with more than one pointer return false, so the view handles them and any open
        // popup stays open.
        if (pointerCount == 1) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    var arr = IntArray(2);
                    // Gets the view's top-left corner in screen coordinates: arr[0] is x and
                    // arr[1] is y.
                    v.getLocationOnScreen(arr);
                    inflaterRef.element = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
                    popupViewRef.element = inflaterRef.element!!.inflate(R.layout.popup_info, null)
// create the popup window
                    widthRef.element = LinearLayout.LayoutParams.WRAP_CONTENT
                    heightRef.element = LinearLayout.LayoutParams.WRAP_CONTENT
                    // The fourth argument, true, makes the popup focusable, so it takes input
                    // while it is shown.
                    popupWindowRef.element = PopupWindow(popupViewRef.element, widthRef.element!!, heightRef.element!!, true)
                    val infoTesxtView = popupViewRef.element!!.findViewById<TextView>(R.id.infoTextView)!!;
                    infoTesxtView.text = popupText;
                    // Vertical offset example: view at screen y 500, height 100, touch at y 30,
                    // and dpToPx returning 68 gives 500 - 68 - (100 - 30) = 362.
                    popupWindowRef.element!!.showAsDropDown(v.rootView,
                        arr[0], arr[1] - PlainUtils.dpToPx(34, context) -
                                (v.height - event.y.toInt()), Gravity.BOTTOM);
                    // Consuming the down event makes sure the later up or cancel for this gesture
                    // reaches this listener.
                    return true;
                }
                MotionEvent.ACTION_UP -> {
                    popupWindowRef.element?.dismiss();
                    // Clears every holder so the listener keeps no reference to the dismissed
                    // popup or its view.
                    inflaterRef.element = null;
                    popupViewRef.element = null;
                    widthRef.element = null;
                    heightRef.element = null;
                    popupWindowRef.element = null;
                    return true;
                }
                MotionEvent.ACTION_CANCEL -> {
                    // A cancel, for example when a parent takes over the gesture, is cleaned up
                    // the same way as a lift.
                    popupWindowRef.element?.dismiss();
                    inflaterRef.element = null;
                    popupViewRef.element = null;
                    widthRef.element = null;
                    heightRef.element = null;
                    popupWindowRef.element = null;
                    return true;
                }
                else -> {
                    // Other single-pointer actions, such as moves, are consumed and leave the
                    // popup as it is.
                    return true;
                }
            }
        }
        return false;
    }
}
