/*
 * Loads the goods under one group for the current user context and emits those whose names match a
 * filter as a success result tagged with the request uuid.
 */
package com.melrinia.cashdesk.android.server

class GetFilteredCalretecByGroupHandler(
    private val group: ServerAction.GetFilteredCalretecByGroup,
    private val controller: ServerController,
) {
    /**
     * Matching is a case-insensitive substring test; a null filter and a null item name are both
     * treated as empty text.
     */
    suspend fun invokeSuspend() {
        // The goods of the group whose names contain the filter text.
        val goods = controller.nomenclatureRepository.calretecDao.findByParentId(
            controller.userContext.requiredToId(),
            group.groupId.toLong(),
            controller.userContext.requiredOrgId(),
            markType = true,
            alco = true,
            agent = true,
            excludeFeatures = false
        ).filter { it.name.orEmpty().contains(group.filter as String? ?: "", ignoreCase = true) }
        controller.serverState.emit(ViewModelAction.Success(goods, group.uuid as String?))
    }
}
