/*
 * Holds the text, flags and click callbacks for one organization row drawn with
 * organization_management_item; the list view model supplies the detail and edit lambdas that post
 * its events.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations

import android.content.Context
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.ItemViewModel

data class OrganizationManagementItemModel(
    val context: Context,
    val title: String,
    val address: String,
    val isCurrent: Boolean,
    val canEdit: Boolean,
    val detail: () -> Unit,
    val edit: () -> Unit
) : ItemViewModel {

    override val layoutId = R.layout.organization_management_item

    override val label = 0
}
