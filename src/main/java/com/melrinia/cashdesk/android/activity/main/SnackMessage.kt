package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.models.SnackType

/** A message for a typed snackbar: the device it is about and the text. */
data class SnackMessage(
    val type: SnackType,
    val message: String
)
