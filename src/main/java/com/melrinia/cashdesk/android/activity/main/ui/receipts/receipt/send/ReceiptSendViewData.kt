/*
 * Empty observable holder for data binding, with no properties of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send

import androidx.databinding.BaseObservable

class ReceiptSendViewData : BaseObservable() {


}
