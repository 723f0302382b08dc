/*
 * Mutable holder whose text fields default to null, while taxationTypes and agents start as empty,
 * non-null arrays.
 */
package com.melrinia.cashdesk.android.atol.beans.entity

class OrganizationEntity(
    var name: String? = null,
    var vatin: String? = null,
    var email: String? = null,
    var address: String? = null,
    var taxationTypes: Array<String> = arrayOf(),
    var agents: Array<String> = arrayOf(),
)
