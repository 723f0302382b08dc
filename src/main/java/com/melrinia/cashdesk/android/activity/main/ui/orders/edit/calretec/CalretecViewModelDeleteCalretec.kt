package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event

/**
 * Удалить все выбранные наименования
 *
 * @receiver текущая модель представления
 */
internal suspend fun CalretecViewModel.deleteCalretec() = with(viewData) {
    setBusy(true)

    // Each selected entry is loaded and then deleted in turn. Success reloads the list, and an
    // error is reported with errorMessage.
    selectedData.forEach { (_, positionDataSelected) ->

        // Идентификатор наименования
        val nomenclatureId = positionDataSelected.nomenclatureId
        calretecRepository.run {

            // Получить наименование по идентификатору
            val entity = loadById(nomenclatureId, false) ?: return@forEach

            // Удалить текущее наименование
            calretecRepository.deleteNomenclature(entity,
                { reloadCalretec() },
                { error -> errorMessage.postValue(Event(error)) }
            )

        }

    }
    setBusy(false)
}
