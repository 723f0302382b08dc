/*
 * Launches updateReceipt(id) on viewModelScope, so callers return at once and the reload is
 * cancelled when the view model is cleared.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ModifiersSelectedUpdate(private val viewModel: ReceiptsRetailViewModel): Function1<Long, Unit> {
    
    override operator fun invoke(id: Long) {
        viewModel.viewModelScope.launch {
            viewModel.updateReceipt(id)
        }
    }

}
