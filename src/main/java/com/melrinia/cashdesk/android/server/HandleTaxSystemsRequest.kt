/*
 * Reads the current organization's guideline tax-system property, looked up by the enum constant's
 * name, and parses its JSON into an array of TaxSystem values. Parse failures become an empty
 * array rather than an error.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem

internal suspend fun ServerController.handleTaxSystemsRequest(
    getTaxSystems: ServerAction.GetTaxSystems
): ViewModelAction.Success<Array<TaxSystem>> {
    organizationRepository.organizationPropertyDao.getProperty(userContext.requiredOrgId(), OrganizationProperty.PropertyName.GUIDELINE_TAX_SYSTEM.name)
        ?.value
        .let { value ->
            // A missing or unparsable property yields no tax systems
            try {
                // If Gson returns null instead of throwing, the elvis also yields an empty array.
                gson.fromJson(value ?: "", Array<TaxSystem>::class.java) ?: arrayOf()
            } catch (e: Exception) {
                arrayOf()
            }
        }.let { systems ->
            return ViewModelAction.Success(systems, getTaxSystems.uuid as String?)
        }
}
