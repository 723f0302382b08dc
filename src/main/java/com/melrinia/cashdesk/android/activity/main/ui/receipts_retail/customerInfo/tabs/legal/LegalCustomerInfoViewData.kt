package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LegalCustomerInfoViewData @Inject constructor(
    @ApplicationContext context: Context
) : BaseObservable() {

    var phoneCode: String = "+7"
        set(value) {
            // Changing the code clears the number first; the phoneNumber setter raises its own
            // change notification.
            phoneNumber = ""
            field = value
            notifyPropertyChanged(324)
        }
    var phoneNumber: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(325)
        }

    /**
     * name, email, postalCode and ogrn raise no change notification, so assigning them in code
     * won't refresh bound views.
     */
    var name: String = ""
    var address: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(241)
        }
    var email: String = ""
    var postalCode: String = ""
    var ogrn: String = ""
    var inn: String = ""
        set(value) {
            // A new inn always drops the old kpp.
            kpp = ""
            field = value
            notifyPropertyChanged(185)
        }

    var kpp: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(186)
        }
    var isLoading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(366)
        }

    var flagIcon: Drawable? = null

    // Errors
    var showError = false
        set(value) {
            field = value
            notifyPropertyChanged(255)
        }

}
