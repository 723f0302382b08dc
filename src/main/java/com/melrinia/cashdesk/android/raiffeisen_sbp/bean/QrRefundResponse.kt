package com.melrinia.cashdesk.android.raiffeisen_sbp.bean

/**
 * The bank's answer about a refund.
 */
class QrRefundResponse
