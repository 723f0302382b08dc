/*
 * Holds the legal customer's form fields, plus the loading, error and flag-icon state, as a
 * BaseObservable for data binding. Each setter stores its value and then calls
 * notifyPropertyChanged with a fixed id so that bound views refresh. Two setters clear a dependent
 * field first: changing phoneCode empties phoneNumber, and changing inn empties kpp.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LegalCustomerInfoViewData @Inject constructor(
    @ApplicationContext context: Context
) : BaseObservable() {

    /**
     * Setting any code, even the current one, clears phoneNumber, so the code must be set before
     * the number.
     */
    var phoneCode: String = "+7"
        set(value) {
            // This goes through phoneNumber's own setter, so its observers hear about the clearing
            // before the code changes.
            phoneNumber = ""
            field = value
            notifyPropertyChanged(324)
        }
    var phoneNumber: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(325)
        }

    var name: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(239)
        }
    var address: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(241)
        }
    var email: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(282)
        }
    var postalCode: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(238)
        }
    var ogrn: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(22)
        }
    var inn: String = ""
        set(value) {
            // The clear runs before the store, so assigning inn and then kpp keeps kpp, while the
            // reverse order loses it.
            kpp = ""
            field = value
            notifyPropertyChanged(185)
        }

    var kpp: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(186)
        }
    /**
     * The fragment's text watcher sets this flag along with showError on each lookup or reset.
     */
    var isLoading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(366)
        }

    var flagIcon: Drawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(234)
        }

    // Errors
    var showError = false
        set(value) {
            field = value
            notifyPropertyChanged(255)
        }

}
