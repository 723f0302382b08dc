package com.melrinia.cashdesk.android.rest.bean.organization_promotions

/** A promotion's content: picture and button shown in the app. */
data class Promotion(
    var promotionId: Long? = null,
    var name: String? = null,
    var mobilePictureId: Long? = null,
    var mobileButtonText: String? = null,
    var mobileButtonColor: String? = null,
    var mobileButtonTextColor: String? = null
)
