package com.melrinia.cashdesk.android.models

/**
 * The device a typed snackbar reports about; its description is shown in brackets before the message.
 */
enum class SnackType(val description: String) {
    KKM("ККТ"),
    PRINTER("Принтер")
}
