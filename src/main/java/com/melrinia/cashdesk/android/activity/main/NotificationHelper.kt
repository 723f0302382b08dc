package com.melrinia.cashdesk.android.activity.main

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The notification channel of the messages the server sends to the cash desk ("SHOW_NOTIFICATION",
 * high importance, so they pop up).
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationHelper {
    const val CHANNEL_ID = "SHOW_NOTIFICATION"
    private const val CHANNEL_NAME = "Notifications"

    private var channel: NotificationChannel? = null

    /** Builds the channel once; later calls keep the one already built. */
    fun prepareChannel() {
        if (channel == null) {
            channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        }
    }

    /** The channel to register with the notification manager. */
    fun createChannel(): NotificationChannel {
        prepareChannel()
        return channel!!
    }
}
