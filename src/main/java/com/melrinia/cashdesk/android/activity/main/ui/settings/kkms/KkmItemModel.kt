/*
 * Wraps one KKM setting as a list row that uses the item_layout_kkm layout and carries the
 * callback that opens its menu; label is always 0.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms

import android.view.View
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

data class KkmItemModel(
    val setting: KkmSettingEntity,
    val onMenu: (View, KkmItemModel) -> Unit
) : ItemViewModel {
    private val layoutRes = R.layout.item_layout_kkm
    override val layoutId: Int
        get() = layoutRes
    override val label: Int
        get() = 0
}
