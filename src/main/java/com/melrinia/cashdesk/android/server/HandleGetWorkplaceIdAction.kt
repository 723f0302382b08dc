/*
 * Resolves the workplace id for the current organization by looking up the user context's org id
 * in the workplace repository. A missing workplace yields Success(null) rather than an error.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity

internal class HandleGetWorkplaceIdAction(
    private val controller: ServerController,
    private val request: ServerAction.GetWorkplaceId
) {
    suspend operator fun invoke(): ViewModelAction.Success<Long?> {
        val orgId = controller.userContext.requiredOrgId()
        val workplace: WorkplaceEntity? = controller.workplaceRepository.findByOrgId(orgId)
        val workplaceId = workplace?.id
        return ViewModelAction.Success(workplaceId)
    }
}
