/*
 * Declares an empty class with no members and no type converters.
 */
package com.melrinia.cashdesk.android.db.converters

class InventoryItemConverter {
}
