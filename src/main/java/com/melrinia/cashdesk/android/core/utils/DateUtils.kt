package com.melrinia.cashdesk.android.core.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Day boundaries and the date/time formats the screens and printed reports use. */
object DateUtils {

    /** "dd.MM.yyyy" */
    @JvmStatic
    val dateMonthYearFormat: SimpleDateFormat
        get() = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /** "dd.MM.yy" */
    @JvmStatic
    val dateMonthShortYearFormat: SimpleDateFormat
        get() = SimpleDateFormat("dd.MM.yy", Locale.getDefault())

    /** "HH:mm" */
    @JvmStatic
    val dateTimeFormat: SimpleDateFormat
        get() = SimpleDateFormat("HH:mm", Locale.getDefault())

    /** "HH:mm:ss" */
    @JvmStatic
    val dateTimeSecondsFormat: SimpleDateFormat
        get() = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /** Sets the calendar to 00:00:00.000 of its day and returns it. */
    @JvmStatic
    fun rollTimeToTheBeginningOfTheDay(calendar: Calendar): Calendar {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    /** Sets the calendar to 23:59:59.999 of its day and returns it. */
    @JvmStatic
    fun rollTimeToTheEndOfTheDay(calendar: Calendar): Calendar {
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar
    }

    /** The beginning of today. */
    @JvmStatic
    fun getStartOfTheDay(): Calendar = rollTimeToTheBeginningOfTheDay(Calendar.getInstance())

    /** The last millisecond of today. */
    @JvmStatic
    fun getEndOfTheDay(): Long = rollTimeToTheEndOfTheDay(Calendar.getInstance()).timeInMillis

    /** The beginning of the day [days] days before today. */
    @JvmStatic
    fun getStartOfDayDaysAgo(days: Int): Calendar {
        val calendar = getStartOfTheDay()
        calendar.add(Calendar.DAY_OF_YEAR, -days)
        return calendar
    }

    /** A moment as "dd.MM.yyyy"; empty for null. */
    @JvmStatic
    fun convertLongToTime(time: Long?): String =
        if (time == null) "" else dateMonthYearFormat.format(Date(time))

    @JvmStatic
    fun isSameDayAsCurrent(time: Long): Boolean {
        val day = Calendar.getInstance().apply { timeInMillis = time }
        val now = Calendar.getInstance()
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun isCurrentDate(time: Long): Boolean = isSameDayAsCurrent(time)

    /** True when the time of day of [first] (hours, then minutes) is later than that of [second]. */
    @JvmStatic
    fun compareHourAndMinutes(first: Calendar, second: Calendar): Boolean {
        val firstHour = first.get(Calendar.HOUR_OF_DAY)
        val secondHour = second.get(Calendar.HOUR_OF_DAY)
        return firstHour > secondHour ||
            (firstHour == secondHour && first.get(Calendar.MINUTE) > second.get(Calendar.MINUTE))
    }

    /**
     * The keg opening date the user picked, as epoch millis: "dd.MM.yyyy HH:mm", "dd.MM.yyyy" or
     * an ISO date-time; an empty date means now.
     */
    @JvmStatic
    fun convertTimeForKegOpening(date: String?): Long {
        if (date.isNullOrBlank()) return System.currentTimeMillis()
        for (pattern in listOf("dd.MM.yyyy HH:mm", "dd.MM.yyyy")) {
            try {
                val format = SimpleDateFormat(pattern, Locale.getDefault())
                format.isLenient = false
                return format.parse(date.trim())!!.time
            } catch (e: Exception) {
                // next pattern
            }
        }
        return isoStringToTimestamp(date)
    }

    /** A register's date ("dd.MM.yyyy[ HH:mm]" or ISO) as the date a Shtrih answer carries. */
    fun convertMescheraDateToShtrih(date: String): Date = Date(convertTimeForKegOpening(date))

    /** Parses "yyyy-MM-dd'T'HH:mm:ss" (optionally with milliseconds and a zone) into epoch millis. */
    @JvmStatic
    fun isoStringToTimestamp(text: String?): Long {
        if (text.isNullOrBlank()) return System.currentTimeMillis()
        val patterns = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss"
        )
        for (pattern in patterns) {
            try {
                val format = SimpleDateFormat(pattern, Locale.US)
                if (!pattern.endsWith("X")) format.timeZone = TimeZone.getDefault()
                return format.parse(text)!!.time
            } catch (e: Exception) {
                // try the next pattern
            }
        }
        return System.currentTimeMillis()
    }
}
