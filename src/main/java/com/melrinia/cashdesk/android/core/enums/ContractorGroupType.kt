package com.melrinia.cashdesk.android.core.enums

/** Group a contractor belongs to. */
enum class ContractorGroupType {
    SUPPLIER
}
