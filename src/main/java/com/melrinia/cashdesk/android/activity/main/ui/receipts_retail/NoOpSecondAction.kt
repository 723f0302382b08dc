/*
 * Shared empty callback, passed where a no-argument action is required.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

internal val NoOpSecondAction: () -> Unit = { }
