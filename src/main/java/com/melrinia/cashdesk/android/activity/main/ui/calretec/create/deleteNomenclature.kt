/*
 * Checks whether the edited nomenclature may be deleted. If the entry is grouped and the
 * repository returns any rows for its id, user and organization, deletion is blocked with an error
 * Event. Otherwise messageEvent gets an Event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.models.Event

/**
 * Функционал удаления номенклатуры
 *
 */
suspend fun NomenclatureCreateViewModel.deleteNomenclature() {
    val nomenclature: NomenclatureEntity? = editingNomenclature
    if (nomenclature != null && nomenclature.grouped) {
        val calretec: List<NomenclatureEntity> =
            calretecRepository.loadByKeywordAndId(
                nomenclature.id,
                userContext.requiredToId(),
                userContext.requiredOrgId(),
                0
            )
        if (!calretec.isEmpty()) {
            val message: String = context.getString(R.string.calretec_dialog_group_delete_error)
            errorMessage.postValue(Event(message))
            return
        }
    }
    // Also reached when editingNomenclature is null. The payload is a bare Object.
    messageEvent.postValue(Event(Object()))
}
