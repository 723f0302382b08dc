/*
 * Applies a CalretecDataWrapper to the lines under documentItemId with the last repository flag
 * false, then reloads so items and totals refresh.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import kotlinx.coroutines.launch

fun SupplyBoxViewModel.createOrUpdate(wrapper: CalretecDataWrapper) {

    viewModelScope.launch {
        // Requires document_item_id and a loaded document.
        repository.updateDocumentItems(documentItemId!!, document!!, wrapper, false)

        loadData()
    }
}
