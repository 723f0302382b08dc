/*
 * Supplier name and vatin are nullable, and the phone list starts empty.
 */
package com.melrinia.cashdesk.android.atol.beans.entity

class SupplierInfoEntity(
    var phones: MutableList<String> = mutableListOf(),
    var name: String? = null,
    var vatin: String? = null,
)
