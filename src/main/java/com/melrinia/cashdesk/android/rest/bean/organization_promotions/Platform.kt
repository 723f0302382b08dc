package com.melrinia.cashdesk.android.rest.bean.organization_promotions

/** The client app a promotion is shown in. */
enum class Platform {
    ANDROID,
    IOS,
    WEB
}
