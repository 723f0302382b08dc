package com.melrinia.cashdesk.android.core.beans.webserver

/** How the app reaches a boxed cash register: over Wi-Fi or through a modem. Stored by name. */
enum class AppConnectionType {
    WIFI,
    MODEM
}
