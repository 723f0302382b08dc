package com.melrinia.cashdesk.android.rest.bean.web_server

/** The web server's answer to a ping: the device's mode, its KKT type and the KKT's registration (factory) number. */
data class BoxedKkmPingContainer(
    val type: DeviceOperationMode,
    val kktType: WebServerKktType,
    val kktRegistrationNumber: String?
)
