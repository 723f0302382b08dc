package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.view

import android.content.Context
import android.util.AttributeSet
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.cash_input.CashInputView

/**
 * Banknote keys of the cash and mixed payment screens; same behaviour as [CashInputView].
 */
class CashInputViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CashInputView(context, attrs)
