/*
 * Passes a chosen analogue and the receipt context to calretecRepository.onAnalogueSelected. Each
 * repository callback either becomes a postValue of an Event on the view model's LiveData or plays
 * beepPlayer or notFoundPlayer, so the callbacks can run from any thread.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository

internal suspend fun CalretecViewModel.onAnaloguesSelected(
    analogueWrapper: CalretecRepository.AnalogueResultWrapper
) {
    calretecRepository.onAnalogueSelected(
        analogueWrapper,
        { infoMessage.postValue(Event(it)) },
        { errorMessage.postValue(Event(it)) },
        receiptType,
        receiptContainer,
        { beepPlayer.start() },
        { notFoundPlayer.start() },
        { clickEvents.postValue(Event(Any())) },
        { modifiersEvents.postValue(Event(it)) },
        { relatedGoodsData, nomenclatureData ->
            relatedGoodsEvents.postValue(Event(Pair(relatedGoodsData, nomenclatureData)))
        }
    )
}
