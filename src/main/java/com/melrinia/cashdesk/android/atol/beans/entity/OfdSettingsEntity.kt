package com.melrinia.cashdesk.android.atol.beans.entity

/**
 * OFD section of the registration info the register reports.
 */
class OfdSettingsEntity(
    var name: String? = null,
    var vatin: String? = null,
    var host: String? = null,
    var port: Int? = null,
)
