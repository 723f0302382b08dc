package com.melrinia.cashdesk.android.core.beans

import java.io.Serializable

/** A loyalty programme client of an organization. */
data class Client(
    var id: Long? = null,
    var organizationId: String? = null,
    var lastName: String? = null,
    var firstName: String? = null,
    var patronymic: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var address: String? = null,
    var organizationInn: String? = null
) : Serializable {

    /** Last name, first name and patronymic, those present, separated by spaces. */
    val fio: String
        get() = listOfNotNull(lastName, firstName, patronymic).filter { it.isNotBlank() }.joinToString(" ")
}
