/*
 * Formats each MarkType for display as its desc text.
 */
package com.melrinia.cashdesk.android.adapters

import com.melrinia.cashdesk.android.core.enums.MarkType

object MarkTypeToString : ToString<MarkType> {

    override fun format(item: MarkType) = item.desc

}
