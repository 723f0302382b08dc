package com.melrinia.cashdesk.android.core.beans

import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.ContractorGroupType

/** A contractor of an organization (a supplier or an agent's principal) as the server sends it. */
data class Contractor(
    val id: Long? = null,
    val shortName: String = "",
    val inn: String? = null,
    val groupTypes: List<ContractorGroupType> = emptyList(),
    val activityTypes: List<ContractorActivityType>? = null
)
