package com.melrinia.cashdesk.android.activity.main.ui.profile

import androidx.databinding.BaseObservable

/**
 * The signed-in user's profile as the profile screen shows it. The view model sets a field and
 * then notifies its property id, so the binding rebinds only that view.
 */
class ProfileViewData : BaseObservable() {
    var firstName: String = ""
    var lastName: String = ""
    var patronymic: String = ""
    var login: String = ""
    var inn: String = ""
    var position: String = ""
    /** Name of the current trade object. */
    var name: String = ""
    /** Id of the user's picture on the server; null when the user has none. */
    var pictureId: Long? = null
}
