package com.melrinia.cashdesk.android.core.beans

import android.os.Parcelable
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.ContractorGroupType
import kotlinx.parcelize.Parcelize

/** A contractor of an organization (a supplier or an agent's principal) as the server sends it. */
@Parcelize
data class Contractor(
    val id: Long? = null,
    val shortName: String = "",
    val inn: String? = null,
    val groupTypes: List<ContractorGroupType> = emptyList(),
    val activityTypes: List<ContractorActivityType>? = null
) : Parcelable
