package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import androidx.core.content.f

class NomenclatureSelectedErrorCallback(
    private val viewModel: CalretecViewModel
) : (String) -> Unit {

    /**
     * Same as the info callback, but paired with errorMessage instead.
     */
    override fun invoke(message: String) {
        f.z(message, viewModel.errorMessage)
    }
}
