package com.melrinia.cashdesk.android.core.utm

/**
 * The UTM a receipt went through; kept as JSON in the receipts' utm column (UtmConverter).
 */
class Utm
