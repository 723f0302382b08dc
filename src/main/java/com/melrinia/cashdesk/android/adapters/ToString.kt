/*
 * Turns an item into the text shown for it, such as a menu title.
 */
package com.melrinia.cashdesk.android.adapters

interface ToString<Item> {
    fun format(item: Item): String
}
