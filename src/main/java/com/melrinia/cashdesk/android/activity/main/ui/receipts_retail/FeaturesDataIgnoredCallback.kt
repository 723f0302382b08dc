/*
 * Callback that accepts a features data wrapper and discards it, doing nothing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel

internal val FeaturesDataIgnoredCallback: (FeaturesViewModel.FeaturesDataWrapper) -> Unit = { }
