/*
 * Mutable name and vatin pair; both stay null until assigned.
 */
package com.melrinia.cashdesk.android.atol.beans.entity

class OperatorInfoEntity(
    var name: String? = null,
    var vatin: String? = null,
)
