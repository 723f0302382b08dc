/*
 * Requests the partner key of the organization given at construction and returns the response body
 * unparsed, inside a Retrofit Response.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.rest.bean.organization.Organization

import okhttp3.ResponseBody

import retrofit2.Response

private class CalretecRepositoryPartnerKey(
  private val repository: CalretecRepository,
  private val organization: Organization
) {
  /**
   * The result is an OkHttp ResponseBody, so the caller must read and close it.
   */
  suspend operator fun invoke(): Response<ResponseBody> =
    repository.organizationApi.getOrganizationPartnerKey(organization.id).await()
}
