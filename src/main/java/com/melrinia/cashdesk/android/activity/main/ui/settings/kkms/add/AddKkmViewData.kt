/*
 * Holds the add-KKM form's state: a list of names to choose from, the chosen name, a typed name
 * and flags, with isEnabled starting true.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add

import androidx.databinding.BaseObservable

class AddKkmViewData: BaseObservable() {
    var kkmNames: List<String> = listOf()
    var selectedKkm: String? = null
    var kkmName: String = ""
    var isLoading: Boolean = false
    var isSaveEnabled: Boolean = false
    var isRegistered: Boolean = false
    var isEnabled: Boolean = true
}
