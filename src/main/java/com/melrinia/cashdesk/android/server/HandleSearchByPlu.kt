/*
 * Looks up goods by PLU code and emits the matches as Success tagged with the request id.
 */
package com.melrinia.cashdesk.android.server


class HandleSearchByPlu(
    private val controller: ServerController,
    private val code: ServerAction.SearchByPluCode
) {
    suspend operator fun invoke() {
        // The request's organization id wins; requiredOrgId is only consulted when that id is
        // null.
        controller.nomenclatureRepository.calretecDao.findByPluCode(
            code.organizationId as String? ?: controller.userContext.requiredOrgId(),
            code.plu as String,
            false
        ).let {
            // The PLU matches go back in repository order.
            controller.serverState.emit(ViewModelAction.Success(it, code.uuid as String?))
        }
    }
}
