package com.melrinia.cashdesk.android.core.beans

/** The format of a scanned mark code; the same set as the legacy model's mark types. */
typealias MarkCodeEnum = com.melrinia.cashdesk.mobile.models.MarkType
