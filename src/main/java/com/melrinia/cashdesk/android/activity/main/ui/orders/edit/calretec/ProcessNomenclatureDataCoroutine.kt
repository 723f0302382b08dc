/*
 * Adds a nomenclature entry to the view model's selectedData map and refreshes its row. When
 * navigateToReceipts is set, the entry first passes through loadWithCallbacks into the receipt
 * container. On either path, objectEvent is posted afterwards if PAYMENT_WHEN_ADDING_MODE is on.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import java.math.BigDecimal

internal class ProcessNomenclatureDataCoroutine(
  private val viewModel: CalretecViewModel,
  private val nomenclatureData: NomenclatureData,
  private val withReload: Boolean
) {
  suspend fun invokeSuspend() {
    if(viewModel.`navigateToReceipts`) {
      val result = viewModel.`calretecRepository`.loadWithCallbacks(nomenclatureData.`nomenclatureId`, nomenclatureData.`dataMatrix`, nomenclatureData.`quantity`,
          nomenclatureData.`price`, null, viewModel.`receiptContainer`,
          NomenclatureAddedHistoryCallback, NomenclatureAddedInfoMessageCallback(viewModel),
          NomenclatureAddedErrorCallback(viewModel),
          NomenclatureAddedBeepCallback(viewModel),
          NomenclatureAddedNotFoundCallback(viewModel))
      // A null result leaves selectedData and the row untouched, but the payment event below can
      // still fire.
      if(result != null) {
        val itemData: NomenclatureData? = viewModel.`selectedData`[nomenclatureData.`nomenclatureId`]
        if(itemData != null) {
          // A repeated id merges quantities in the existing object, with null treated as zero; for
          // example, an existing 2 plus a new 3 gives 5.
          itemData.`quantity` = MathUtils.sum(itemData.`quantity` ?: BigDecimal.ZERO, nomenclatureData.`quantity` ?: BigDecimal.ZERO)
        } else {
          viewModel.`selectedData`[nomenclatureData.`nomenclatureId`] = nomenclatureData
        }
        val dataFromMap: NomenclatureData = itemData ?: nomenclatureData
        viewModel.updateItem(dataFromMap, withReload)
      }
    } else {
      // On this path a new entry replaces any existing one for the id instead of merging
      // quantities.
      viewModel.`selectedData`[nomenclatureData.`nomenclatureId`] = nomenclatureData
      viewModel.updateItem(nomenclatureData, false)
    }
    if(viewModel.userContext.getBooleanProperty(BoolPref.PAYMENT_WHEN_ADDING_MODE)) {
      viewModel.objectEvent.postValue(Event(Any()))
    }
  }
}
