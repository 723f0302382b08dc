/*
 * A singleton callback that accepts a features data wrapper and ignores it, so features selection
 * changes nothing on this screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel.FeaturesDataWrapper

private object FeaturesSelectionIgnorer : (FeaturesDataWrapper) -> Unit {
    override fun invoke(wrapper: FeaturesDataWrapper) {
        // Здесь действие не предполагается
    }
}
