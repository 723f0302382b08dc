package com.melrinia.cashdesk.android.rest.bean.web_server

/** The pictures the buyer's screen of a boxed KKM shows; files are stored under these names. */
enum class BuyerScreenType {
    STANDBY_MODE
}
