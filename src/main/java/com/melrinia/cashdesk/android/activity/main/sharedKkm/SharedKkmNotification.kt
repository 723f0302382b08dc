/*
 * Builds and posts the single status notification for remote fiscalization. The constructor
 * registers a high-importance channel. showNotification posts under the fixed id 1, so each call
 * replaces the status shown before. createAction makes buttons that broadcast an action string to
 * this app, and showConnectedNotification is a preset built from both.
 */
package com.melrinia.cashdesk.android.activity.main.sharedKkm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity

/**
 * Показывает уведомление о состоянии удалённой фискализации
 * с кнопками действий.
 */
class SharedKkmNotification(private val context: Context) {

    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Notification channels exist only from Android O, so older versions rely on the builder's
     * priority setting instead.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = SHARED_KKM_CHANNEL_ID
            val channelName = "Удалённая фискализация"
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    enableVibration(true)
                }
            )
        }
    }

    /**
     * Показывает уведомление о подключённой ККМ с кнопкой «Отключить».
     */
    fun showConnectedNotification(kkmName: String?) {
        // Request code 1002 keeps this PendingIntent apart from the worker's other action codes
        // (1001, 1003–1005).
        val stopAction = createAction(
            "Отключить", R.drawable.ic_kkm_disconnected, INTENT_STOP_SHARED_KKM, 1002
        )
        // A null name is printed as the text "null" by the string template.
        showNotification("Подключена ($kkmName)", R.drawable.ic_kkm_connected, false, listOf(stopAction))
    }

    fun showNotification(
        text: String,
        iconResId: Int,
        isPersistent: Boolean,
        actions: List<NotificationCompat.Action>
    ) {
        // Tapping the notification body brings up MainActivity the same way the launcher icon
        // does.
        val intentParam = Intent(context, MainActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val requestCode = 2000
        // FLAG_IMMUTABLE exists only from API 23. FLAG_UPDATE_CURRENT with the fixed request code
        // 2000 reuses one PendingIntent across every status update.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        val contentIntent = PendingIntent.getActivity(context, requestCode, intentParam, flags)

        // Ongoing plus only-alert-once means the user cannot swipe the status away, and replacing
        // it under the same id does not alert again.
        val builder = NotificationCompat.Builder(context, SHARED_KKM_CHANNEL_ID)
            .setSmallIcon(iconResId)
            .setContentTitle("Удалённая фискализация")
            .setContentText(text)
            .setLocalOnly(true).setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_MAX).setDefaults(NotificationCompat.DEFAULT_SOUND)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
            .setOngoing(true).setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentIntent(contentIntent)

        // Неопределённый индикатор прогресса
        if (isPersistent) builder.setProgress(0, 0, true)

        for (action in actions) builder.addAction(action)
        // The fixed id 1 equals the worker's SHARED_KKM_NOTIFICATION_ID, so cancelNotification(1)
        // removes whichever status is showing.
        notificationManager.notify(1, builder.build())
    }

    /** Removes the notification shown under [id]. */
    fun cancelNotification(id: Int) {
        notificationManager.cancel(id)
    }

    fun createAction(
        title: String, iconResId: Int, intentAction: String, requestCode: Int
    ): NotificationCompat.Action {
        // Setting the package limits delivery to receivers inside this app. The action string
        // tells the buttons apart.
        val intent = Intent(intentAction).apply { setPackage(context.packageName) }
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags)
        return NotificationCompat.Action.Builder(iconResId, title, pendingIntent).build()
    }

    companion object {
        private const val SHARED_KKM_CHANNEL_ID = "shared_kkm_channel_id"
        private const val INTENT_STOP_SHARED_KKM = "SHARED_KKM_STOP"
    }
}
