package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Texts of the beer opening screen. [BeerOpeningViewModel] sets them and notifies each change
 * itself; [capacity] is typed in by the user for unpacked beer.
 */
class BeerOpeningViewData : BaseObservable() {

    @Bindable
    var alcCode: String? = null

    /** The capacity of a packed product, formatted with its unit. */
    @Bindable
    var capacityLabel: String? = null

    @Bindable
    var shortName: String? = null

    /** The selling price, formatted. */
    @Bindable
    var price: String? = null

    /** The capacity the user typed for an unpacked product. */
    @Bindable
    var capacity: String? = null

    /** The error shown on the capacity field. */
    @Bindable
    var error: String? = null
}
