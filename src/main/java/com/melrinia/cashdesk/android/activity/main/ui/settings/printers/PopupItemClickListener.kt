package com.melrinia.cashdesk.android.activity.main.ui.settings.printers

import android.view.MenuItem
import android.widget.EditText
import android.widget.PopupMenu
import com.melrinia.cashdesk.android.adapters.TextInputSpinnerAdapter

/**
 * Puts the title of the entry picked in a TextInputSpinnerAdapter's popup menu into its text
 * field. The field's own text watchers then see the choice.
 */
class PopupItemClickListener(
    private val view: EditText,
    private val adapter: TextInputSpinnerAdapter<*>,
    private val lines: Int,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        view.maxLines = lines
        view.setText(item.title)
        view.setSelection(view.text.length)
        return true
    }
}
