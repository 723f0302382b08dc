/*
 * Pairs a named input with an optional payment type and an optional TextInputLayout, holding the
 * entered text in an observable field.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.beans

import androidx.databinding.ObservableField
import com.melrinia.cashdesk.android.core.beans.CustomPaymentType
import com.google.android.material.textfield.TextInputLayout

class DynamicField(val name: String, val paymentType: CustomPaymentType?, val inputLayout: TextInputLayout?) {
    val value: ObservableField<String?> = ObservableField()
}
