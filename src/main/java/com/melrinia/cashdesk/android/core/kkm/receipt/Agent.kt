package com.melrinia.cashdesk.android.core.kkm.receipt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Agent data of a position: the paying agent's phones and operation, the money transfer
 * operator, the payment receiving operator's phones, and the supplier.
 */
@Parcelize
data class Agent(
    var phones: List<String>? = null,
    var operation: String? = null,
    var transferAddress: String? = null,
    var transferName: String? = null,
    var transferPhones: List<String>? = null,
    var transferInn: String? = null,
    var receiverPhones: List<String>? = null
) : Parcelable
