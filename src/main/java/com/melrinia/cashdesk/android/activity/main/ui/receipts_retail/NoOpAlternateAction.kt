/*
 * Shared empty callback for a slot that needs a no-argument action.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

internal val NoOpAlternateAction: () -> Unit = { }
