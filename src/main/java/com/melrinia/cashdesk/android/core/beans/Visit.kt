package com.melrinia.cashdesk.android.core.beans

/**
 * An employee's attendance at a trade object: arrival and leaving moments (epoch millis; leaving is
 * null while the visit lasts) and the time spent in minutes.
 */
data class Visit(
    val arrivalTime: Long? = null,
    val leavingTime: Long? = null,
    val stayTime: Long? = null
)
