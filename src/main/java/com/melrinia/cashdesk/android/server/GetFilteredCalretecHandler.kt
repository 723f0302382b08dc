package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.utils.toNomenclatureItem

class GetFilteredCalretecHandler(
    private val controller: ServerController,
    private val calretec: ServerAction.GetFilteredCalretec,
) {
    suspend fun invokeSuspend() {
        val filtered = controller
            .nomenclatureRepository
            .getAllFilteredCalretec(calretec.searchString)
        val items = filtered.map { it.toNomenclatureItem() }
        // Answers straight through the callback without the UI handler; no matches gives an empty
        // list.
        calretec.callBack(
            ViewModelAction.Success(
                items,
                null
            )
        )
    }
}
