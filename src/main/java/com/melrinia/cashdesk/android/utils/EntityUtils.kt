package com.melrinia.cashdesk.android.utils

import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.db.entity.alfa.AlfaBoxedKkmEntity
import com.melrinia.cashdesk.android.rest.bean.web_server.AlfaBoxedKkmContainer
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

/** The stored boxed-KKM row as the web server's container. */
fun AlfaBoxedKkmEntity.toContainer(): AlfaBoxedKkmContainer = AlfaBoxedKkmContainer(
    id = id,
    organizationId = organizationId,
    tradeObjectId = tradeObjectId,
    token = token,
    login = login,
    appConnectionType = appConnectionType,
    wifiSSID = wifiSsid,
    wifiPassword = wifiPassword
)

/** The web server's boxed-KKM container as the row of the alfa_boxed_kkm table. */
fun AlfaBoxedKkmContainer.toEntity(): AlfaBoxedKkmEntity = AlfaBoxedKkmEntity(
    id = id,
    organizationId = organizationId,
    tradeObjectId = tradeObjectId,
    token = token,
    login = login,
    appConnectionType = appConnectionType,
    wifiSsid = wifiSSID,
    wifiPassword = wifiPassword
)
