package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The boxes the choose-box dialog offers, by name, in the order they are listed.
 */
@Parcelize
data class ChooseBoxWrapper(val boxes: List<String>) : Parcelable
