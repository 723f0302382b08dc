package com.melrinia.cashdesk.android.rest.bean.notifications

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A notification the backend sends the organization's users; read state is kept on the device. */
class Notification(
    var id: Long? = null,
    var header: String? = null,
    var text: String? = null,
    var date: Long? = null,
    var destinations: List<DestinationPlatform> = emptyList(),
    var isRead: Boolean = false
) : java.io.Serializable {
    /** The notification's date as the list shows it, or an empty string without one. */
    fun dateFormat(): String =
        date?.let { SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(it)) } ?: ""
}
