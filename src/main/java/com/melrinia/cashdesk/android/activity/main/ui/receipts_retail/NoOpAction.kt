/*
 * Shared empty callback, usable wherever a no-argument action must be supplied.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

internal val NoOpAction: () -> Unit = { }
