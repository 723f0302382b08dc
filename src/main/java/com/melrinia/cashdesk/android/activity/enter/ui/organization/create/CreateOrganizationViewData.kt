/*
 * Holds the observable form state for creating an organization, injected through Hilt and read by
 * data binding. Each field has a text value and, for some, a matching error text. Setting address,
 * name or inn first clears its error text and notifies it, then stores the value and notifies it.
 * Typing in one of those fields therefore removes its stale error in the same pass. Most other
 * fields have no custom setter and call no notifyPropertyChanged, so their new values reach bound
 * views only through some other notification.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CreateOrganizationViewData @Inject constructor(@ApplicationContext context: Context) : BaseObservable() {

    @get:Bindable
    var isVisible: Boolean = false

    @get:Bindable
    var isEnabled: Boolean = false

    @get:Bindable
    var isValid: Boolean = false

    @Bindable
    var title: String = ""

    @Bindable
    var isActive = true

    @Bindable
    var code: String = ""

    @get:Bindable
    var address: String = ""
        set(value) {
            addressError = ""
            notifyPropertyChanged(BR.addressError)
            field = value
            notifyPropertyChanged(BR.address)
        }

    @Bindable
    var addressError: String = ""

    @get:Bindable
    var name: String = ""
        set(value) {
            // Same order as the address setter, so a later assignment to nameError must come after
            // the name is set.
            nameError = ""
            notifyPropertyChanged(BR.nameError)
            field = value
            notifyPropertyChanged(BR.name)
        }

    @Bindable
    var nameError: String = ""

    @get:Bindable
    var isLoading: Boolean = false
        set(value) {
            field = value
            // Notifies a literal numeric id rather than a BR constant, unlike the setters above.
            notifyPropertyChanged(255)
        }

    @Bindable
    var kpp: String = ""

    @Bindable
    var ogrn: String = ""

    @get:Bindable
    var inn: String = ""
        set(value) {
            // Same clear-then-store order as the address and name setters.
            innError = ""
            notifyPropertyChanged(BR.innError)
            field = value
            notifyPropertyChanged(BR.inn)
        }

    @Bindable
    var innError: String = ""

    @Bindable
    var phone: String = ""

    @Bindable
    var email: String = ""

    @Bindable
    var website: String = ""

    @Bindable
    var logo: Drawable? = null

    @Bindable
    var partnerKey: String = ""

    @Bindable
    var partnerKeyError: String = ""

    @Bindable
    var emailError: String = ""

    @Bindable
    var kppError: String = ""

    @Bindable
    var codeError: String = ""

    @Bindable
    var phoneError: String = ""

    @get:Bindable
    var isContainerVisible: Boolean = false

    @get:Bindable
    var isLogoLoading: Boolean = false
}
