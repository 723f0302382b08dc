/*
 * Passes the chosen features for item itemId to calretecRepository.onFeaturesSelected with the
 * same callbacks as the analogue handler. Here receiptType and receiptContainer come before the
 * info and error callbacks, which is the reverse of the order in the analogue call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.models.Event

internal suspend fun CalretecViewModel.onFeaturesSelected(data: NomenclatureData, itemId: Long) {
    calretecRepository.onFeaturesSelected(
        data,
        itemId,
        receiptType,
        receiptContainer,
        { infoMessage.postValue(Event(it)) },
        { errorMessage.postValue(Event(it)) },
        { beepPlayer.start() },
        { notFoundPlayer.start() },
        { clickEvents.postValue(Event(Any())) },
        { modifiersEvents.postValue(Event(it)) },
        { relatedGoodsData, nomenclatureData ->
            relatedGoodsEvents.postValue(Event(Pair(relatedGoodsData, nomenclatureData)))
        }
    )
}
