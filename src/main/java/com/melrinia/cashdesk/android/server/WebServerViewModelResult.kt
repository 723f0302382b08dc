/*
 * Results the web server reports to screens: server start with its IP and optional KKM container,
 * KKM service setup, and a buyer-screen refresh.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.rest.bean.web_server.AlfaBoxedKkmContainer

sealed class WebServerViewModelResult {
    data class ServerStarted(val ip: String, val alfaBoxedKkmContainer: AlfaBoxedKkmContainer?) :
        WebServerViewModelResult()

    data class KkmServiceInited(val needToCheckKkmTask: Boolean = false) :
        WebServerViewModelResult()

    object UpdateBuyerScreen : WebServerViewModelResult()
}
