package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

/**
 * This matches the first clipboard callback but targets viewModel.secondClipboard.
 */
class OnAnaloguesSelectedCopySecondClipboard(private val viewModel: CalretecViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        androidx.core.content.f.z(text, viewModel.secondClipboard)
    }

}
