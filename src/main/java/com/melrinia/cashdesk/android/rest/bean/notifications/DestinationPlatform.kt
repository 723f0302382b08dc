package com.melrinia.cashdesk.android.rest.bean.notifications

/** The client apps a notification is meant for. */
enum class DestinationPlatform {
    ANDROID,
    IOS,
    WEB,
    DESKTOP
}
