/*
 * Applies a mark check result code to the item with the given uid. Codes -1, 1, 5, 7 and 17 queue
 * the item in markInfoByUid for removal. Every code is posted to the item view model, and any code
 * other than -10 is also stored on the item and the receipt saved.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun RetailOismCheckViewModel.markResponse(code: Int, uid: String) {
    viewModelScope.launch {
        // An uid that matches no item view model makes the whole call do nothing.
        val model = itemsLiveData.value?.firstOrNull { it.item.uid == uid }
        if (model != null) {
            // позиции с этими кодами попадают в список на удаление
            val item = model.item
            if (code == -1 || code == 1 || code == 5 || code == 7 || code == 17) {
                val markInfo = markInfoByUid[item.uid]
                val mark = MarkInfo(mark = item.rawCode!!, receiptItemUUID = item.uid!!, processed = null)

                markInfo?.let {
                    if (!it.contains(mark)) {
                        it.add(mark)
                    }
                } ?: run {
                    markInfoByUid[item.uid!!] = arrayListOf(mark)
                }
            }
            model.markResult.postValue(code)
            if (code != -10) {
                item.markResult = code
                receiptsRepository.saveReceipt(receiptContainer)
            }
        }
    }
}
