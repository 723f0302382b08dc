package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.input_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The discount screen's input area (fragment_receipt_discount places it; the binding holds it). */
class DiscountInputView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
