/*
 * Declares queries over read_notifications_table that the library implements: all rows, the single
 * row for a notification and user pair (null if absent), and a plain insert using the default
 * abort-on-conflict strategy.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity

@Dao
interface ReadNotificationsDao {
    @Query("SELECT * FROM read_notifications_table")
    suspend fun getAll(): List<ReadNotificationEntity>

    @Query("SELECT * FROM read_notifications_table WHERE notification_id = :notificationId AND user_id = :userId")
    suspend fun getByNotificationAndUser(notificationId: Int, userId: Long): ReadNotificationEntity?

    @Insert
    suspend fun insert(notification: ReadNotificationEntity)
}
