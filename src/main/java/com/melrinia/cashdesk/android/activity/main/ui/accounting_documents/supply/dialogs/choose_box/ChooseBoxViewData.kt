/*
 * A data-binding observable with no bindable properties of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box

import androidx.databinding.BaseObservable

class ChooseBoxViewData : BaseObservable()
