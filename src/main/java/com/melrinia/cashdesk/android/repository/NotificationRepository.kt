/*
 * Fetches the current organization's notifications, keeps only those aimed at Android, and flags
 * each as read when a local read record exists for it and the current user.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.ReadNotificationsDao
import com.melrinia.cashdesk.android.rest.api.NotificationApi
import com.melrinia.cashdesk.android.rest.bean.notifications.DestinationPlatform
import com.melrinia.cashdesk.android.rest.bean.notifications.Notification
import com.melrinia.cashdesk.android.utils.HttpUtils

class NotificationRepository(private val notificationApi: NotificationApi,
                             private val userContext: UserContext,
                             private val readNotificationsDao: ReadNotificationsDao) {
  suspend fun loadNotificationsList(): List<Notification> {
    // The API call is wrapped by HttpUtils.safeApiCall, and value() unwraps its result before
    // filtering.
    val notificationsValue = HttpUtils.safeApiCall { notificationApi.getNotifications(userContext.currentOrganization).await() }
    val notifications = notificationsValue.value()
      .filter { it.destinations.contains(DestinationPlatform.ANDROID)}
    notifications.forEach {
      // The id is asserted non-null and converted to Int to match the DAO lookup key.
      val id = it.id!!.toInt()
      val userId = LoginUtils.getUserId(userContext)
      val read = readNotificationsDao.getByNotificationAndUser(id, userId)
      // Any stored record counts as read; a null lookup leaves it unread.
      it.isRead = read != null
    }
    return notifications
  }
}
