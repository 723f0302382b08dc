/*
 * Hands a modifiers result to the repository along with the view model's receipt container and
 * receipt type. The repository reports errors to errorMessage and signals completion through
 * OnModifiersSelectedCallback. run is a suspend function, so it must be called from a coroutine.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.repository.CalretecRepository

class OnModifiersSelectedCoroutine(
    private val viewModel: CalretecViewModel,
    private val wrapper: CalretecRepository.ModifiersResultWrapper
) {

    suspend fun run() {
        viewModel.calretecRepository.onModifiersSelected(
            wrapper = wrapper,
            container = viewModel.receiptContainer,
            type = viewModel.receiptType,
            errorLiveData = viewModel.errorMessage,
            callback = OnModifiersSelectedCallback(viewModel)
        )
    }
}
