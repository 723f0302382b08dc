/*
 * Starts a reload of the receipts list, then calls the callback without waiting for the reload to
 * finish.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.utils.PlainUtils
import kotlinx.coroutines.launch

internal fun ReceiptsViewModel.syncData(onComplete: () -> Unit) {
    viewModelScope.launch {
        loadData()

        val utils = PlainUtils

        onComplete.invoke()
    }
}
