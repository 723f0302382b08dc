/*
 * Wraps one terminal setting as a row of the terminal-choice list with a fixed layout. Equality,
 * hash code and text depend only on the wrapped terminal, so rows for equal terminals compare
 * equal.
 */
package com.melrinia.cashdesk.android.dialog.chooseTerminal

import androidx.annotation.LayoutRes
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

class ChooseTerminalItemViewModel(item: TerminalSettingEntity) : ItemViewModel {
    @get:LayoutRes
    override val layoutId: Int = R.layout.item_layout_terminal_dialog_item
    val terminal: TerminalSettingEntity = item
    override val label: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChooseTerminalItemViewModel)
            return false
        val model = other
        // Only the terminal is compared, because layout and label are the same for every instance
        // and cannot differ.
        if (terminal != model.terminal) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = terminal.hashCode()

    override fun toString(): String = "ChooseTerminalItemViewModel(item=$terminal)"
}
