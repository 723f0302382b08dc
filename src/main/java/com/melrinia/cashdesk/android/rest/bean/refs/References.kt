package com.melrinia.cashdesk.android.rest.bean.refs

import com.melrinia.cashdesk.client.bean.UnitDto

/** Reference data (units of measure) with the time it was taken (protected/refs/sync). */
class References(
    var unitDate: Long? = null,
    var units: List<UnitDto> = emptyList()
)
