package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.db.dao.ReadNotificationsDao
import com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity

class ReadNotificationsRepository(
    val readNotificationsDao: ReadNotificationsDao
) {
    /**
     * Records a notification as read; the whole table is loaded first to look for it.
     */
    suspend fun putNotification(notificationType: Int, timestamp: Long) {
        val readNotificationRegistry = readNotificationsDao.getAll()
        if (readNotificationRegistry.isNotEmpty()) {
            val registeredNotification = ReadNotificationEntity(
                type = notificationType,
                timestamp = timestamp
            )
            // An equal stored entry skips the insert, so repeated calls add no duplicate row.
            if (!readNotificationRegistry.contains(registeredNotification)) {
                readNotificationsDao.insert(registeredNotification)
            }
        } else {
            val registeredNotification = ReadNotificationEntity(
                type = notificationType,
                timestamp = timestamp
            )
            readNotificationsDao.insert(registeredNotification)
        }
    }
}
