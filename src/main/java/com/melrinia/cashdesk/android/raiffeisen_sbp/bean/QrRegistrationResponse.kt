package com.melrinia.cashdesk.android.raiffeisen_sbp.bean

/**
 * The bank's answer about a registered QR code.
 */
class QrRegistrationResponse
