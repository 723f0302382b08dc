package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import androidx.core.content.f

class NomenclatureSelectedInfoMessageCallback(
    private val viewModel: CalretecViewModel
) : (String) -> Unit {

    /**
     * Same routing as NomenclatureSelectedInfoCallback: the message goes with infoMessage.
     */
    override fun invoke(message: String) {
        f.z(message, viewModel.infoMessage)
    }
}
