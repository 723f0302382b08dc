package com.melrinia.cashdesk.android.activity.main.ui.calretec.create

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.models.Event

suspend fun NomenclatureCreateViewModel.proceedDeleteNomenclature() {
    val nomenclature: NomenclatureEntity? = editingNomenclature
    if (nomenclature != null) {
        // The success callback rereads editingNomenclature, so it must still be set then. Failure
        // text goes to errorMessage as an Event.
        calretecRepository.deleteNomenclature(
            nomenclature,
            { _: Boolean ->
                saveEvent.postValue(Event(editingNomenclature!!.grouped))
            }
        ) { message: String ->
            errorMessage.postValue(Event(message))
        }
    }
}
