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

    /** The e-mail and phone the cashier typed for the order's client, sent with the order. */
    var changedEmail: String? = null
    var changedPhone: String? = null

    /** Last name, first name and patronymic, those present, separated by spaces. */
    val fio: String
        get() = listOfNotNull(lastName, firstName, patronymic).filter { it.isNotBlank() }.joinToString(" ")
}
