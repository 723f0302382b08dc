/*
 * Passes each cashier name it receives to the view model's errorMessage, wrapped in an Event,
 * using postValue.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import com.melrinia.cashdesk.android.models.Event


internal class CashierNameHandler(private val model: FiscalizationViewModel) : (String) -> Unit {
    /** Обработчик локального имени кассира */
    override fun invoke(cashierName: String) {
        model.errorMessage.postValue(Event(cashierName))
    }
}
