package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import androidx.core.content.f

class NomenclatureSelectedInfoCallback(
    private val viewModel: CalretecViewModel
) : (String) -> Unit {

    /**
     * Passes each message along with the view model's infoMessage.
     */
    override fun invoke(message: String) {
        f.z(message, viewModel.infoMessage)
    }
}
