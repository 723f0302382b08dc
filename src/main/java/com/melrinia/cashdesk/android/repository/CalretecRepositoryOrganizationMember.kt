/*
 * Fetches the member permission details for the organization given at construction, through the
 * repository's organizationApi.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.OrganizationMember

import retrofit2.Response

private class CalretecRepositoryOrganizationMember(
  private val repository: CalretecRepository,
  private val organization: Organization
) {
  /**
   * organization.id!! throws NullPointerException for a null id before any request starts;
   * otherwise it suspends until await completes.
   */
  suspend operator fun invoke(): Response<OrganizationMember> =
    repository.organizationApi.getPermissionDetails(organization.id!!).await()
}
