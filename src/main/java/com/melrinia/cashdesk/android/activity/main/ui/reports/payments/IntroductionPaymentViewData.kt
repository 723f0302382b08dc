/*
 * Serves as the data-binding model for the cash entry/payout form. The payment and footing lists
 * are built from their enums' descriptions once per instance. Only the payment type setter
 * notifies bindings; any change to the other fields needs an explicit notify from the caller.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments

import androidx.databinding.BaseObservable

import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums.FootingIntroType
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums.PayCashType

/**
 * Данные для группы вноса/выплаты
 */
class IntroductionPaymentViewData : BaseObservable() {

    // Тип наличных
    var isEntry = false

    // Описание документа
    var comment: String? = null

    // Оплаты
    val paymentTypes: List<String> = PayCashType.values()
        .map { it.description }

    // Тип оплаты
    var selectedPaymentType: String = PayCashType.ENTRY.description
        set(value) {
            field = value
            // The notify comes after the field is assigned, so bound views read the new value.
            notifyPropertyChanged(138)
        }

    // Сумма
    var total: String = ""

    // Примечание
    var note: String = ""

    // Типы оснований
    var footingTypes: List<String> = FootingIntroType.values()
        .map { it.description }
}
