package com.melrinia.cashdesk.android.rest.bean.fiscal_processing

/** Kind of error the fiscal-processing service reports. */
enum class ErrorType {
    ACCESS_ERROR,
    VALIDATION_ERROR,
    INTERNAL_ERROR
}
