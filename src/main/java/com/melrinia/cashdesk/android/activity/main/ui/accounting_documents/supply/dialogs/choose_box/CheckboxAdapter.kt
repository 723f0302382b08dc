/*
 * Adapts a list of strings into checkbox rows for a dropdown tied to an autocomplete field.
 * getView inflates a row or reuses one, records each distinct row view in selectedBoxes, and binds
 * its text and checked state by position. Click handling goes to a CheckboxClickListener that gets
 * the position, the box and this adapter.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import com.melrinia.cashdesk.android.activity.R

class CheckboxAdapter(
    context: Context,
    val items: List<String>,
    val autoCompleteTextView: AutoCompleteTextView
) : ArrayAdapter<String>(context, NO_RESOURCE, items) {

    val selectedBoxes = ArrayList<View>()

    /**
     * There is one flag per item, indexed like items, and all start false.
     */
    val checkedStates = BooleanArray(items.size)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        lateinit var view : View
        if (convertView == null) {
            view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_checkbox, parent, false)
        } else {
            view = convertView
        }

//        Add a new selected box only if its not been already added
        if (!selectedBoxes.contains(view)) selectedBoxes.add((view as CheckBox))

//        Bind data
        val box = view.findViewById<CheckBox>(R.id.checkbox)!!
        box.text = items[position]
        // The check state comes from the stored flags because a recycled row may still show
        // another position's state.
        box.isChecked = checkedStates[position]
        box.setOnClickListener(CheckboxClickListener(position, box, this))

        return view
    }

    companion object {
        const val NO_RESOURCE = 0
    }
}
