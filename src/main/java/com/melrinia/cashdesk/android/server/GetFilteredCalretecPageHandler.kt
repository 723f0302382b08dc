package com.melrinia.cashdesk.android.server

class GetFilteredCalretecPageHandler(
    private val controller: ServerController,
    private val page: ServerAction.GetFilteredCalretecPage,
) {
    suspend fun invokeSuspend() {
        val pageData = controller
            .nomenclatureRepository
            .getNomenclaturePage()

        // Sends the repository page as is, straight through the callback, without the UI handler.
        page.callBack(
            ViewModelAction.Success(
                pageData,
                null
            )
        )
    }
}
