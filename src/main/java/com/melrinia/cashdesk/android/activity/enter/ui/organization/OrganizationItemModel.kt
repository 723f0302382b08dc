/*
 * One organization row in a list: the entity plus an optional role string, drawn with the
 * organization item layout, with label fixed at 0.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

data class OrganizationItemModel(
    val org: OrganizationEntity,
    val userRole: String?
) : ItemViewModel {

    override val label: Int = 0
    override val layoutId: Int = R.layout.item_layout_organization
}
