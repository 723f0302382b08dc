/*
 * Reads the organization's notification list; a null organization id is left out of the query, and
 * the list comes back as a Deferred Response to await.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.rest.bean.notifications.Notification
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/** Notifications the backend keeps for an organization. */
interface NotificationApi {

    @POST("protected/notifications/list/read")
    fun getNotifications(@Query("organization_id") organizationId: String?): Deferred<Response<List<Notification>>>
}
