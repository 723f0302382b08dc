package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * What the strong alcohol opening screen shows: the scanned query and, once a bottle is found, its
 * EGAIS alcohol code, capacity, producer and price. The view model notifies each change itself.
 */
class StrongAlcoholOpeningData : BaseObservable() {

    @get:Bindable
    var query: String = ""

    @get:Bindable
    var hasResult: Boolean = false

    @get:Bindable
    var hasPrice: Boolean = false

    @get:Bindable
    var priceText: String = ""

    @get:Bindable
    var alcCode: String = ""

    @get:Bindable
    var capacityText: String = ""

    @get:Bindable
    var shortName: String = ""
}
