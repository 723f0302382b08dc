/*
 * Bindable discount value and label. Only discountValue notifies on assignment, while
 * discountLabel is set with no notification of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

public class ReceiptDiscountViewData : BaseObservable() {
    @Bindable
    public var discountValue: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(163)
        }

    @Bindable
    public var discountLabel: String = ""
}
