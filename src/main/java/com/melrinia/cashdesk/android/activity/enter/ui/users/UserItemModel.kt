/*
 * List item pairing a stored user with a delete callback and the user item layout; the nested
 * wrapper carries the clicked view together with the item into that callback.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.users

import android.view.View
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

data class UserItemModel(
    val user: UserEntity,
    val onDelete: (UserItemWrapper) -> Unit
) : ItemViewModel {

    override val layoutId: Int = R.layout.item_layout_user
    /**
     * The label is fixed at zero for every user item.
     */
    override val label: Int = 0

    data class UserItemWrapper(
        val view: View,
        val userItemModel: UserItemModel
    )
}
