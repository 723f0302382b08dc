/*
 * Finds the first item in the currently shown list, so an active filter limits the search, whose
 * barcode, codeForOfd, a mark code or a weight-mark key equals the scanned code. A hit selects it
 * and expands the panel; a miss posts a not-found error.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.Event
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import kotlinx.coroutines.launch

fun selectByCode(
    viewModel: EditOnlineOrderViewModel,
    slidingPanel: SlidingUpPanelLayout,
    barcode: String
) {
    viewModel.viewModelScope.launch {
        val item = viewModel.orderItemsData.value?.firstOrNull {
            it.barcode == barcode || it.codeForOfd == barcode || it.markCodes?.contains(barcode) == true || it.weightMarks?.containsKey(
                barcode
            ) == true
        }

        if (item != null) {
            // The copy gets its own mark collections so scan edits stay off the order line.
            viewModel.editedItem.postValue(item.copy(markCodes = item.markCodes?.toMutableSet(), weightMarks = item.weightMarks?.toMutableMap()))
            viewModel.selectedItem.postValue(item)
            slidingPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        } else
            viewModel.errorMessage.postValue(Event(viewModel.context.getString(R.string.not_found_order)))
    }
}
