/*
 * Fetches the current tariffs of a stored organization entity, using the entity's own id, and
 * returns the Response unchecked.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.rest.bean.organization.Tariff
import retrofit2.Response

internal suspend fun OrganizationRepository.fetchOrgEntityTariffs(entity: OrganizationEntity): Response<List<Tariff>> {
    return api.getOrganizationCurrentTariffs(entity.id).await()
}
