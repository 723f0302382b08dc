package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

/**
 * This passes the text with viewModel.clipboard, not the second clipboard.
 */
class OnAnaloguesSelectedCopyClipboard(private val viewModel: CalretecViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        androidx.core.content.f.z(text, viewModel.clipboard)
    }

}
