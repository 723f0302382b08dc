/*
 * Shows a popup menu of items under a TextInputLayout's edit field and reports which item was
 * picked. showPopupMenu builds the menu once, titling each item by itemToString or, without it, by
 * toString. It then hooks the field's touches so that each finger lift opens the menu, so taps do
 * nothing until it has been called. A click writes the title into the field and passes the item at
 * the same position to itemSelectListener. Dismissing the menu clears the field's focus.
 */
package com.melrinia.cashdesk.android.adapters

import android.view.Gravity
import android.view.MotionEvent
import android.widget.EditText
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputLayout

/**
 *  Класс для обработки событий щелчка по TextInputLayout,
 *  и вывода PopupMenu, добавленных эдементов
 */
class TextInputSpinnerAdapter<Item>(private val itemToString: ToString<Item>?,
                                    private val itemSelectListener: OnItemSelectListener<Item>?,
                                    private val textInputLayout: TextInputLayout,
                                    private val items: List<Item>) {



    /**
     * Настраивает PopupMenu с присланными элементами
     */
    fun showPopupMenu() {
        // The !! throws if the layout holds no EditText.
        val view: EditText = textInputLayout.editText!!

        val contextWrapper = ContextThemeWrapper(textInputLayout.context, R.style.PopupMenu)

        val popupMenu = PopupMenu(contextWrapper, textInputLayout, Gravity.BOTTOM)
        popupMenu.inflate(R.menu.menu_empty)

        // The chosen title goes into the field and the item at the same position to the listener.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            view.setText(menuItem.title)
            // Titles are added in the same order as items, so the menu position is the item's
            // index. Clicking the third title gives 2 and items[2]. With no match, -1 makes
            // getOrNull pass null.
            val index = (0 until popupMenu.menu.size()).indexOfFirst { popupMenu.menu.getItem(it) === menuItem }
            itemSelectListener?.onItemSelect(items.getOrNull(index))
            true
        }
        popupMenu.setOnDismissListener { view.clearFocus() }

        for (item in items) {
            val title = itemToString?.format(item)
                    ?: item.toString()

            popupMenu.menu.add(title)
        }

        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) popupMenu.show()
            // Returning true consumes every touch, so the field's own touch handling never runs.
            true
        }
    }






}
