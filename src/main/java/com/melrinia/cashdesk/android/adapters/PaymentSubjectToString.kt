/*
 * Formats each PaymentSubject for display as its desc text.
 */
package com.melrinia.cashdesk.android.adapters

import com.melrinia.cashdesk.android.core.enums.PaymentSubject

object PaymentSubjectToString : ToString<PaymentSubject> {

    override fun format(item: PaymentSubject) = item.desc

}
