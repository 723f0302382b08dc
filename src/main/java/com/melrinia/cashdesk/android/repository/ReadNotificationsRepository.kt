/*
 * Records that a user has read a notification by storing a notification and user pair through the
 * DAO, leaving the table unchanged when that pair is already present.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.db.dao.ReadNotificationsDao
import com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity

class ReadNotificationsRepository(
    val readNotificationsDao: ReadNotificationsDao
) {
    suspend fun putNotification(notificationId: Int, userId: Long) {
        // The duplicate check runs in memory over the list getAll returns, not as a query.
        val readNotificationRegistry = readNotificationsDao.getAll()
        if (readNotificationRegistry.isNotEmpty()) {
            val registeredNotification = ReadNotificationEntity(
                notificationId = notificationId,
                userId = userId
            )
            // A stored entry for the same notification and user skips the insert, so repeated calls
            // add no duplicate row.
            if (readNotificationRegistry.none { it.notificationId == notificationId && it.userId == userId }) {
                readNotificationsDao.insert(registeredNotification)
            }
        } else {
            // An empty list means no pair can match, so this branch inserts without checking.
            val registeredNotification = ReadNotificationEntity(
                notificationId = notificationId,
                userId = userId
            )
            readNotificationsDao.insert(registeredNotification)
        }
    }
}
