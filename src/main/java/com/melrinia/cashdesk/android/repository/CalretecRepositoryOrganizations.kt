/*
 * Loads the list of organizations through the repository's organizationApi and returns the
 * Retrofit Response as is, so callers check success and body.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.rest.bean.organization.Organization

import retrofit2.Response

private class CalretecRepositoryOrganizations(
  private val repository: CalretecRepository
) {
  suspend operator fun invoke(): Response<List<Organization>> =
    repository.organizationApi.getOrganizations().await()
}
