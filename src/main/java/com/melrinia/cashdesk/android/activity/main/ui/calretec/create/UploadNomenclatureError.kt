package com.melrinia.cashdesk.android.activity.main.ui.calretec.create

import com.melrinia.cashdesk.android.models.Event


/**
 * Passes each error message, together with the view model's errorMessage, to f.z.
 */
internal class UploadNomenclatureError(
    private val viewModel: NomenclatureCreateViewModel
) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.errorMessage.postValue(Event(message))
    }
}
