/*
 * Mutable chart values for week ago, yesterday and today, each day with a first and an optional
 * second value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard

data class DashboardChartData(
        var weekAgoFirst: Int? = null,
        var weekAgoSecond: Int? = null,
        var yesterdayFirst: Int? = null,
        var yesterdaySecond: Int? = null,
        var todayFirst: Int? = null,
        var todaySecond: Int? = null,
)
