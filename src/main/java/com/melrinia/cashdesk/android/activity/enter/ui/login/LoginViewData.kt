/*
 * Observable state for the login screen, read through data binding: the login, password and phone
 * values, their error texts, and flags for field enablement, password visibility and invalid
 * password. Each error setter notifies with its own fixed id. setLogin, setPassword and setPhone
 * first clear the matching error, which sends its own notification, then store the value and
 * notify for it. The remaining fields, including errorMessage, send no notification when set.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.login

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.utils.PlainUtils

class LoginViewData : BaseObservable() {

    @get:Bindable
    var errorMessage: String? = null

    @JvmField @Bindable
    var loginFieldsEnabled = true

    @JvmField @Bindable
    var passwordInvalid = false

    @get:Bindable
    var loginError = ""
        set(value) {
            field = value
            notifyPropertyChanged(261)
        }


    @get:Bindable
    var passwordError = ""
        set(value) {
            field = value
            notifyPropertyChanged(309)
        }

    @get:Bindable
    var phoneError = ""
        set(value) {
            field = value
            notifyPropertyChanged(502)
        }

    @JvmField @Bindable
    var showPassword = false

    @JvmField @Bindable
    var phone: String = ""

    @JvmField @Bindable
    var login: String = ""

    @JvmField @Bindable
    var password: String = ""

    init {
        PlainUtils
    }

    /**
     * Two notifications per call, first for the cleared error and then for the new value.
     */
    fun setLogin(value: String) {
        loginError = ""

        this.login = value
        notifyPropertyChanged(260)
    }

    fun setPassword(value: String) {
        passwordError = ""

        this.password = value
        notifyPropertyChanged(308)
    }

    fun setPhone(value: String) {
        phoneError = ""

        this.phone = value
        notifyPropertyChanged(BR.phone)
    }
}
