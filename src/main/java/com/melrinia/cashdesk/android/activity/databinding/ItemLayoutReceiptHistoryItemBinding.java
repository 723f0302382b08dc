/*
 * Declares the date, number and sum text views of a receipt history row and the
 * ReceiptHistoryItemModel that a concrete subclass binds to them.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptHistoryItemModel;

public abstract class ItemLayoutReceiptHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView sumText;

    @Bindable
    public ReceiptHistoryItemModel mModel;

    public ItemLayoutReceiptHistoryItemBinding(Object _bindingComponent, View _root, TextView dateText, TextView numberText, TextView sumText) {
        // No observable-field slot is reserved, so this binding watches no model properties for
        // changes.
        super(_bindingComponent, _root, 0);
        this.dateText = dateText;
        this.numberText = numberText;
        this.sumText = sumText;
    }

    /**
     * Returns the stored model, which is null while none has been set.
     */
    @Nullable
    public ReceiptHistoryItemModel getModel() {
        return mModel;
    }
}
