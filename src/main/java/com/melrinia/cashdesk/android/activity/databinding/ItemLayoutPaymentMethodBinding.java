/*
 * Holds the label text view of a payment method item and the PaymentMethodItemViewModel that a
 * concrete subclass binds to it.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.PaymentMethodItemViewModel;

public abstract class ItemLayoutPaymentMethodBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    @Bindable
    public PaymentMethodItemViewModel viewModel;

    public ItemLayoutPaymentMethodBinding(Object _bindingComponent, View _root, TextView label) {
        // A count of 0 reserves no observable-field slot, so this binding watches no model
        // properties for changes.
        super(_bindingComponent, _root, 0);
        this.label = label;
    }

}
