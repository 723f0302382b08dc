/*
 * Wraps one AdditionalSetting value as a list row drawn with the additional-setting item layout,
 * with label fixed at 0.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.ItemViewModel

data class AdditionalSettingItemModel(
    val additionalSetting: AdditionalSetting
) : ItemViewModel {
    override val layoutId = R.layout.item_layout_additional_setting

    override val label: Int
        get() = 0
}
