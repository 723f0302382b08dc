/*
 * Holds the private customer's form fields as a data-binding observable, injected with the
 * application context. Only phoneCode, phoneNumber, documentNumber and documentSeries have setters
 * that notify listeners. Writes to the other fields from code send no notification.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PrivateCustomerInfoViewData @Inject constructor(
    @ApplicationContext context: Context
) : BaseObservable() {

    // Changing the phone code clears the phone number
    @Bindable
    var phoneCode = "+7"
        set(value) {
            // The reset goes through phoneNumber's setter, so one phone code change sends two
            // notifications: first the number's, then the code's.
            phoneNumber = ""
            field = value
            notifyPropertyChanged(324)
        }

    @Bindable
    var phoneNumber: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(325)
        }

    @Bindable
    var lastName: String = ""

    @Bindable
    var firstName: String = ""

    @Bindable
    var middleName: String = ""

    @Bindable
    var birthDate: String = ""

    @Bindable
    var address: String = ""

    @Bindable
    var citizenship: String = ""

    @Bindable
    var email: String = ""

    // Changing the document number clears the document series
    @Bindable
    var documentNumber: String = ""
        set(value) {
            // The reset runs through documentSeries' setter, so the series is notified before the
            // number. For example, entering a new number empties a series that was typed earlier.
            documentSeries = ""
            field = value
            notifyPropertyChanged(185)
        }

    @Bindable
    var documentSeries: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(186)
        }
}
