package com.melrinia.cashdesk.android.rest.bean.web_server

import com.melrinia.cashdesk.android.core.beans.webserver.AppConnectionType

/**
 * The boxed KKM's link as the web server exchanges it (stored as AlfaBoxedKkmEntity): the
 * organization and trade object it serves, its token and login, how the app reaches it, and the
 * Wi-Fi it joins.
 */
data class AlfaBoxedKkmContainer(
    var id: Long = 0,
    var organizationId: String? = null,
    var tradeObjectId: String? = null,
    var token: String? = null,
    var login: String? = null,
    var appConnectionType: AppConnectionType? = null,
    var wifiSSID: String? = null,
    var wifiPassword: String? = null
)
