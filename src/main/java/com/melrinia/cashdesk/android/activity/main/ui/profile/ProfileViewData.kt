package com.melrinia.cashdesk.android.activity.main.ui.profile

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * The signed-in user's profile as the profile screen shows it. The view model sets a field and
 * then notifies its property id, so the binding rebinds only that view.
 */
class ProfileViewData : BaseObservable() {
    @get:Bindable var firstName: String = ""
    @get:Bindable var lastName: String = ""
    @get:Bindable var patronymic: String = ""
    @get:Bindable var login: String = ""
    @get:Bindable var inn: String = ""
    @get:Bindable var position: String = ""
    /** Name of the current trade object. */
    @get:Bindable var name: String = ""
    /** Id of the user's picture on the server; null when the user has none. */
    @get:Bindable var pictureId: Long? = null
}
