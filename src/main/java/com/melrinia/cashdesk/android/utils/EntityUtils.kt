package com.melrinia.cashdesk.android.utils

import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject

/** The trade object as the row of the trade_objects table. */
fun TradeObject.toEntity(): TradeObjectEntity = TradeObjectEntity(
    id = id,
    name = name,
    kpp = kpp,
    mdlp = mdlpId,
    url = url,
    address = address,
    taxSystemMask = taxSystemMask,
    organizationId = organizationId
)
