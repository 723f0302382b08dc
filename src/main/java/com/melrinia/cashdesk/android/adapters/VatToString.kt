/*
 * Shows each Vat as its description, wherever a ToString of Vat is expected.
 */
package com.melrinia.cashdesk.android.adapters

import com.melrinia.cashdesk.android.core.kkm.receipt.Vat

object VatToString : ToString<Vat> {
    override fun format(item: Vat): String {
        return item.description
    }
}
