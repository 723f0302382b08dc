package com.melrinia.cashdesk.android.core.documents.keg_openings

import java.math.BigDecimal

/**
 * A keg put on tap: where and by whom, which good, the tap's name, the volume and best-before date,
 * the keg's mark, when it was opened (epoch ms) and whether it still is.
 */
data class KegOpening(
    val id: Long?,
    val organizationId: String?,
    val tradeObjectId: String?,
    val workplaceId: Long,
    val nomenclatureId: Long,
    val userId: Long,
    val tapName: String?,
    val volume: BigDecimal?,
    val expirationDate: String?,
    val mark: String?,
    val opened: Long,
    var status: KegOpeningStatus
)
