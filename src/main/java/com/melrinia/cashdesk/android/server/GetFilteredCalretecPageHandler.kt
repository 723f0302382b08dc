/*
 * Loads page data matching a keyword from the nomenclature repository and emits it as a success
 * result for the request uuid; a null filter becomes an empty keyword.
 */
package com.melrinia.cashdesk.android.server

class GetFilteredCalretecPageHandler(
    private val controller: ServerController,
    private val page: ServerAction.GetFilteredCalretecPage,
) {
    suspend fun invokeSuspend() {
        val pageData = controller
            .nomenclatureRepository
            .loadByKeyword(page.filter as String? ?: "")

        controller.serverState.emit(
            ViewModelAction.Success(
                pageData,
                page.uuid as String?
            )
        )
    }
}
