/*
 * Compound view of banknote keys: it inflates the cash keyboard into itself and wires each key
 * listed in BANKNOTES to add that key's amount to an EditText attached by setEditText. After each
 * key press the text is replaced with the new sum and the cursor moves to the end. The listener
 * set with setOnTextChangeListener is then told, so the owner can recompute amounts.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.cash_input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal

/**
 * Banknote keys for the cash amount: each key adds its value to the amount in the attached field
 * and reports the change.
 */
open class CashInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnTextChangeListener {
        fun onTextChanged()
    }

    private var editText: EditText? = null
    private var listener: OnTextChangeListener? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.include_cash_keyboard, this, true)
        // A key id missing from the layout is skipped; each key that is found is labelled with its
        // plain value, e.g. "500".
        BANKNOTES.forEach { (id, value) ->
            findViewById<Button>(id)?.let { button ->
                button.text = value.toPlainString()
                button.setOnClickListener { add(value) }
            }
        }
    }

    fun setEditText(editText: EditText?) {
        this.editText = editText
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener?) {
        this.listener = listener
    }

    private fun add(value: BigDecimal) {
        val field = editText ?: return
        // Example: the field holds "150" and the 500 key is pressed, giving "650". With no field
        // attached, the key does nothing.
        val sum = MathUtils.parseOrZero(field.text?.toString()).add(value)
        field.setText(sum.toPlainString())
        field.setSelection(field.text.length)
        listener?.onTextChanged()
    }

    private companion object {
        val BANKNOTES = listOf(
            R.id.button_100 to BigDecimal(100),
            R.id.button_200 to BigDecimal(200),
            R.id.button_500 to BigDecimal(500),
            R.id.button_1000 to BigDecimal(1000),
            R.id.button_2000 to BigDecimal(2000),
            R.id.button_5000 to BigDecimal(5000)
        )
    }
}
