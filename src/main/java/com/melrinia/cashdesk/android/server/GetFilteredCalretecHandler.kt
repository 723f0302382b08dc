/*
 * Looks up nomenclature entries by a possibly null keyword through the repository and emits them
 * as a success result tagged with the request uuid.
 */
package com.melrinia.cashdesk.android.server


class GetFilteredCalretecHandler(
    private val controller: ServerController,
    private val calretec: ServerAction.GetFilteredCalretec,
) {
    suspend fun invokeSuspend() {
        val filtered = controller
            .nomenclatureRepository
            .loadAllByKeyword(calretec.filter as String?)
        val items = filtered
        controller.serverState.emit(
            ViewModelAction.Success(
                items,
                calretec.uuid as String?
            )
        )
    }
}
