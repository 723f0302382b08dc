package com.melrinia.cashdesk.android.activity.main.ui.calretec.create

import com.melrinia.cashdesk.android.models.Event


/**
 * Posts each error message as an Event to the view model's errorMessage.
 */
internal class UploadNomenclatureError(
    private val viewModel: NomenclatureCreateViewModel
) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.errorMessage.postValue(Event(message))
    }
}
