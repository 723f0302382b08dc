/*
 * Gives read access to stored contractors through the DAO, by id, by organization, or by
 * organization and activity type.
 */
package com.melrinia.cashdesk.android.repository

import android.content.Context
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.db.dao.ContractorsDao
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import dagger.hilt.android.qualifiers.ApplicationContext

class ContractorRepository(
    @ApplicationContext context: Context,
    userContext: UserContext,
    private val contractorsDao: ContractorsDao
) {
    /** The stored contractor with this id, or null. */
    suspend fun findById(id: Long): ContractorEntity? = contractorsDao.findById(id)

    /** Every stored contractor of the organization. */
    suspend fun findAll(organizationId: String): List<ContractorEntity> =
        contractorsDao.findByOrganizationId(organizationId)

    suspend fun findAllByWitchActivityType(
        activityType: ContractorActivityType,
        organizationId: String
    ): List<ContractorEntity> {
        // Loads every contractor of the organization and filters in memory. A contractor whose
        // activityTypes is null is left out, so one with types [A, B] matches A, while one with
        // null matches nothing.
        return contractorsDao.findByOrganizationId(organizationId).filter {
            it.info.activityTypes?.contains(activityType) == true
        }
    }
}
