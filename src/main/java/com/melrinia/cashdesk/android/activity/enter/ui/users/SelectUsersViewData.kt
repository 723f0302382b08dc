/*
 * Empty data-binding observable with no properties, so it never raises change notifications
 * itself.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.users

import androidx.databinding.BaseObservable

class SelectUsersViewData : BaseObservable() {
}
