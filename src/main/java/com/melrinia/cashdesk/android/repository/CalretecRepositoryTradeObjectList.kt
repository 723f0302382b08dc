/*
 * Retrieves the trade objects of the organization given at construction through organizationApi,
 * returning the Retrofit Response with the list.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject

import retrofit2.Response

private class CalretecRepositoryTradeObjectList(
  private val repository: CalretecRepository,
  private val organization: Organization
) {
  /**
   * organization.id!! throws NullPointerException for a null id before the request is made;
   * otherwise it suspends until await completes.
   */
  suspend operator fun invoke(): Response<List<TradeObject>> =
    repository.organizationApi.getTradeObjects(organization.id!!).await()
}
