package com.melrinia.cashdesk.android.server

class GetFilteredCalretecByGroupHandler(
    private val group: ServerAction.GetFilteredCalretecByGroup,
    private val controller: ServerController,
) {
    suspend fun invokeSuspend() {
        group.networkImagesLoader
    }
}
