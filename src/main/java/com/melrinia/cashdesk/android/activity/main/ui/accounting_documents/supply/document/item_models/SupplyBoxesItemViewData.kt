/*
 * Declares a data-binding observable that adds no bindable properties of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.item_models

import androidx.databinding.BaseObservable

class SupplyBoxesItemViewData :
    BaseObservable()
