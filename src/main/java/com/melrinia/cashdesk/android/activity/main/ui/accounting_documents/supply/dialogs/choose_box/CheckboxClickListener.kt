package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box

import android.view.View
import android.widget.CheckBox

/**
 * Keeps the adapter's checked state of the row at [position] in step with its check box and shows
 * the names of all checked boxes, comma separated, in the adapter's text field.
 */
class CheckboxClickListener(
    private val position: Int,
    private val box: CheckBox,
    private val adapter: CheckboxAdapter
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.checkedStates[position] = box.isChecked
        adapter.autoCompleteTextView.setText(
            adapter.items.filterIndexed { index, _ -> adapter.checkedStates[index] }.joinToString(", ")
        )
    }
}
