/*
 * A view model that adds no state or behavior of its own beyond BaseViewModel.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.blocked_dialog

import com.melrinia.cashdesk.android.models.BaseViewModel

class BlockedOrganizationViewModel : BaseViewModel()
