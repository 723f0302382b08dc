/*
 * Holds the text of the add/edit employee form and its per-field error messages as bindable
 * properties. Each setter stores the value and then notifies data binding, so a bound layout
 * redraws a field whenever the view model assigns to it. The phone starts as "+7" and every other
 * text starts empty. An empty error string means the field has no error. readOnly is a plain
 * property with no notification, so changing it does not refresh bound views.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR

class AddEmployeeViewData : BaseObservable() {
    var phoneNumber: String = "+7"
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(326)
        }

    var phoneNumberError: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(194)
        }

    var lastName: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(510)
        }

    var lastNameError: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(196)
        }

    var firstName: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(201)
        }

    var firstNameError: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(193)
        }

    var inn: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.inn)
        }

    var patronymic: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(310)
        }

    var position: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(338)
        }

    /**
     * roleNames is the list of selectable role names, while userRole holds the chosen name.
     * Nothing here checks that userRole is in roleNames.
     */
    var roleNames: List<String> = emptyList()
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(438)
        }

    var userRoleError: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(195)
        }

    var userRole: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(458)
        }

    var readOnly = false
}
