package com.melrinia.cashdesk.android.rest.bean.web_server

/** The boxed-KKM build the web server runs on; picks the terminal configuration the backend sends. */
enum class WebServerKktType {
    PBF,
    PAYMOB
}
