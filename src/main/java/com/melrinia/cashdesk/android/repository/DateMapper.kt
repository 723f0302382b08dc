package com.melrinia.cashdesk.android.repository

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Dates as the REST calls send them. */
object DateMapper {

    /** The calendar's moment as ISO-8601 text with milliseconds and zone offset. */
    @JvmStatic
    fun CalendarToStringForRest(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).apply { timeZone = calendar.timeZone }
            .format(calendar.time)
}
