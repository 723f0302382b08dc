/*
 * Forwards a checkbox toggle to the view model by posting the nomenclature's grouped value as an
 * Event on checkBoxEvent, ignoring the checked flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create

import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature

internal class UploadNomenclatureCheckBoxEvent(
    private val viewModel: NomenclatureCreateViewModel,
    private val nomenclature: Nomenclature
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.checkBoxEvent.postValue(Event(nomenclature.grouped))
    }
}
