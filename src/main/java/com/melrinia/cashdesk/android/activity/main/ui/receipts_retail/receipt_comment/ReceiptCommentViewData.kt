/*
 * Observable holder for a receipt comment, where every assignment stores the text and notifies
 * bindings, even when the same value is assigned again.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR

public class ReceiptCommentViewData : BaseObservable() {
    @get:Bindable
    public var comment: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.comment)
        }
}
