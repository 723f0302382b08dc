/*
 * A Boolean callback that ignores its argument and posts the nomenclature's grouped value, wrapped
 * in an Event, to the view model's closeEvent.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create

import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature

internal class UploadNomenclatureCloseEvent(
    private val viewModel: NomenclatureCreateViewModel,
    private val nomenclature: Nomenclature
) : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
        viewModel.closeEvent.postValue(Event(nomenclature.grouped))
    }
}
